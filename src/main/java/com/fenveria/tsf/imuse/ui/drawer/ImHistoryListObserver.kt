/*
 * Observes the two history lists and turns each non-empty list into an adapter stored on the
 * activity. Mode 0 builds the news adapter and shows it at once; any other mode builds the event
 * adapter only, ready for a later tab switch.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.view.View
import com.fenveria.tsf.imuse.api.bean.EventRecord
import com.fenveria.tsf.imuse.api.bean.NewsRecord

class ImHistoryListObserver(
    private val activity: ImHistoryActivity,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(newList: Any?) {
        when (mode) {
            0 -> {
                val list = newList as List<*>?
                if (!list.isNullOrEmpty()) {
                    activity.binding.firstCard.visibility = View.GONE
                    val adapter = NewsAdapter(activity, activity, list as List<NewsRecord>)
                    activity.newsAdapter = adapter
                    activity.binding.recyclerView.adapter = adapter
                } else {
                    activity.binding.firstCard.visibility = View.VISIBLE
                }
                // The progress bar is hidden once the news list arrives, whether it is empty or
                // not.
                activity.binding.progressBar.visibility = View.GONE
            }

            else -> {
                val list = newList as List<*>?
                if (!list.isNullOrEmpty()) {
                    activity.eventAdapter = EventHistoryAdapter(activity, activity, list as List<EventRecord>)
                }
            }
        }
    }

}
