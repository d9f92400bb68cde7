/*
 * Supplies the starting item list for one of the event search pickers, chosen by type, as a
 * function the fragment can call. Types 0 to 3 each get a single "all" entry, and any other type
 * gets a fixed list of five areas.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.fenveria.tsf.R
import com.fenveria.tsf.model.Event
import app.ui.lists.AreaItem

class EventSearchListProvider(val fragment :ImEventSearchFragment, val type:Int): Function0<Any?> {

    override fun invoke(): Any {
        return when (type) {
            // Type 0 needs an Event rather than a string, so the "all" label is carried in the
            // category field of an otherwise new Event.
            0 -> {
                ArrayList<Any>().also {
                    val empty = Event().also {
                        it.category = fragment.getString(R.string.im_event_category_all)
                    }
                    it.add(empty)
                }
            }
            1 -> {
                ArrayList<Any>().also {
                    it.add(fragment.getString(R.string.im_event_category_all))
                }
            }
            2 -> {
                ArrayList<Any>().also {
                    it.add(fragment.getString(R.string.im_event_category_all))
                }
            }
            3 -> {
                ArrayList<Any>().also {
                    it.add(fragment.getString(R.string.im_event_category_all))
                }
            }
            else -> {
                ArrayList<Any>().also {
                    it.add(AreaItem(fragment.getString(R.string.im_event_area_middle), "c"))
                    it.add(AreaItem(fragment.getString(R.string.im_event_area_east), "e"))
                    it.add(AreaItem(fragment.getString(R.string.im_event_area_west), "i"))
                    it.add(AreaItem(fragment.getString(R.string.im_event_area_north), "n"))
                    it.add(AreaItem(fragment.getString(R.string.im_event_area_south), "s"))
                }
            }
        }
    }

}
