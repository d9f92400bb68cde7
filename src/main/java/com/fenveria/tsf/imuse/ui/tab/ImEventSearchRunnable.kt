/*
 * Runs UI updates posted by ImEventSearchObserver, chosen by type. Type 0 refreshes eventList,
 * type 1 refreshes recyclerView, and any other type hides contentLayout.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.View

class ImEventSearchRunnable(private val fragment: ImEventSearchFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val binder = fragment.binding!!
                // tagList is only ever made visible here, when eventMap is non-empty and emptyText
                // contains "advance". The adapter refresh below happens either way.
                if (binder.eventMap!!.size > 0) {
                    if (binder.emptyText!!.contains("advance")) {
                        binder.tagList!!.visibility = View.VISIBLE
                    }
                }
                binder.eventList!!.adapter?.notifyDataSetChanged()
            }
            1 -> {
                val binder = fragment.binding!!
                binder.recyclerView!!.adapter?.notifyDataSetChanged()
            }
            else -> {
                val binder = fragment.binding!!
                binder.contentLayout!!.visibility = View.GONE
            }
        }
    }
}
