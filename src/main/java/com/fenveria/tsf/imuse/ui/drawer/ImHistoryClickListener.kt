/*
 * Drives the history screen's header by mode: 0 goes back, 1 switches to the news page and any
 * other value to the events page. A switch sets viewModel.pageIndex, swaps which of subtitleView
 * and titleView is highlighted, and shows the adapter that ImHistoryListObserver stored on the
 * activity.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.graphics.Color
import android.view.View

class ImHistoryClickListener(private val activity: ImHistoryActivity, private val mode: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                // A repeated tap on the news tab while pageIndex is already 0 does nothing.
                if (activity.viewModel.pageIndex != 0) {
                    val houseType = activity.viewModel.house
                    activity.viewModel.pageIndex = 0
                    houseType?.let {
                        // The selected header gets the house colour with white text and the other
                        // turns white with black text; with no house, the background keeps its
                        // current colour.
                        activity.binding.subtitleView.setBackgroundColor(it.colour_2)
                    }
                    activity.binding.subtitleView.setTextColor(Color.WHITE)
                    activity.binding.titleView.setBackgroundColor(Color.WHITE)
                    activity.binding.titleView.setTextColor(Color.BLACK)
                    activity.binding.recyclerView.adapter = activity.newsAdapter
                    // firstCard is shown when no news adapter exists, which happens because
                    // ImHistoryListObserver builds one only for a non-empty list.
                    if (activity.newsAdapter == null) {
                        activity.binding.firstCard.visibility = View.VISIBLE
                    } else {
                        activity.binding.firstCard.visibility = View.GONE
                    }
                }
            }

            else -> {
                // The same switch, mirrored for the events page at index 1.
                if (activity.viewModel.pageIndex != 1) {
                    activity.viewModel.pageIndex = 1
                    activity.binding.subtitleView.setBackgroundColor(Color.WHITE)
                    activity.binding.subtitleView.setTextColor(Color.BLACK)
                    val houseType = activity.viewModel.house
                    houseType?.let {
                        activity.binding.titleView.setBackgroundColor(it.colour_2)
                    }
                    activity.binding.titleView.setTextColor(Color.WHITE)
                    activity.binding.recyclerView.adapter = activity.eventAdapter
                    if (activity.eventAdapter == null) {
                        activity.binding.firstCard.visibility = View.VISIBLE
                    } else {
                        activity.binding.firstCard.visibility = View.GONE
                    }
                }
            }
        }
    }
}
