/*
 * Reacts to three LiveData streams of the event search screen, chosen by type. Type 0 rebuilds the
 * flat result list from grouped events, type 1 starts a keyword search, and any other type ends
 * loading and toggles monthLabel. Adapter refreshes are posted to the main looper as
 * ImEventSearchRunnable, so they run after the current observer call returns.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.fenveria.tsf.model.Event

class ImEventSearchObserver(
    private val fragment: ImEventSearchFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (type) {
            0 -> {
                val list0 = any as List<Event>?
                list0?.let {
                    val binder = fragment.binding
                    binder.items?.clear()
                    binder.items?.addAll(list0)
                    // events is rebuilt from items. Each Event with a non-empty list adds all of
                    // its infos, and only the first info is flagged showCategory and given the
                    // group's category. For example, groups with 2, 0 and 1 infos give 3 events,
                    // with the first and third flagged.
                    binder.events?.clear()
                    binder.items?.let { items ->
                        for (item in items as ArrayList<Event>) {
                            if (item.list.size > 0) {
                                val eventInfo = item.list[0]
                                eventInfo.showCategory = true
                                eventInfo.category = item.category
                                binder.events?.addAll(item.list)
                            }
                        }
                    }
                    binder.setCount(binder.events?.size)
                    if (binder.loading == true) {
                        binder.setLoading(false)
                    }
                    // The type 1 runnable refreshes the recyclerView adapter.
                    Handler(Looper.getMainLooper()).post(
                        ImEventSearchRunnable(
                            fragment,
                            1
                        )
                    )
                    for (event in list0) {
                        for (eventInfo1 in event.list) {
                            if (eventInfo1.sdg.size > 1) {
                                val tTag: String = fragment.dTag
                                val logStr = eventInfo1.title
                            }
                        }
                    }
                }
            }
            1 -> {
                val s = any as String?
                s?.let {
                    val binder = fragment.binding
                    binder.searchInput!!.setText(s)
                    binder.setLoading(true)
                    val tabState = binder.tabState
                    // If tabState is null no search is made, but loading has already been set to
                    // true above.
                    if (tabState != null) {
                        val mcId = binder.event?.mc_id
                        tabState.search(
                            mcId,                               // mc_id
                            binder.tabState?.house?.zone_en,    // zone
                            null,
                            null,
                            s,                                  // keyword
                            null
                        )
                    }
                }
            }
            else -> {
                val list = any as List<Event>?
                val binder = fragment.binding
                if (list != null) {
                    binder.setLoading(false)
                    Handler(Looper.getMainLooper()).post(
                        ImEventSearchRunnable(
                            fragment,
                            0
                        )
                    )
                }
                // A null list shows monthLabel and leaves loading unchanged. A non-empty list
                // hides monthLabel, and an empty one shows it.
                if (list != null && !list.isEmpty()) {
                    binder.monthLabel!!.visibility = View.GONE
                } else {
                    binder.monthLabel!!.visibility = View.VISIBLE
                }
            }
        }
    }
}
