/*
 * Writes a popup menu pick back to the binding, choosing the kind of pick by menuType. Type 0 maps
 * area menu ids to short codes. Types 1 to 4 read the search, tag, event type or sort list at the
 * item's order, and any other type reads the sensor list; the entry goes to the matching select
 * method.
 */
package com.fenveria.tsf.util

import android.view.MenuItem
import android.widget.PopupMenu
import app.databinding.EventSearchDialogBinding as BooleanCallback
import com.fenveria.tsf.R

/**
 * 下拉選單項目點擊監聽器，依選單類型將選取的項目交給 BooleanCallback。
 *
 * @property state BooleanCallback 資料綁定物件實例。
 * @property menuType 選單類型。
 */
class FilterMenuItemClickListener(
    val state: BooleanCallback,
    val menuType: Int
) : PopupMenu.OnMenuItemClickListener{
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(menuType) {
            0 -> {
                when (item.itemId) {
                    // The all item passes an empty code, and an id not listed here changes
                    // nothing.
                    R.id.all -> {
                        state.selectArea("")
                    }

                    R.id.center -> {
                        state.selectArea("c")
                    }

                    R.id.east -> {
                        state.selectArea("e")
                    }

                    R.id.island -> {
                        state.selectArea("i")
                    }

                    R.id.north -> {
                        state.selectArea("n")
                    }

                    R.id.south -> {
                        state.selectArea("s")
                    }
                }
            }

            1 -> {
                // order is a non-null Int, so let always runs. It indexes searchItems because the
                // menu was built with order equal to index; for example, the third item reads
                // searchItems[2]. A null list or an out-of-range index throws.
                item.order?.let{ state.selectSearch(state.searchItems!!.get(item.order))}

            }
            2 -> {
                item.order?.let{ state.selectTag(state.tagItems!!.get(item.order))}
            }
            3 -> {
                item.order?.let{ state.selectEventType(state.eventTypes!!.get(item.order))}

            }
            4 -> {
                item.order?.let{ state.selectSort(state.sortItems!!.get(item.order))}

            }
            else -> {
                // Covers type 5 and every other unlisted type by reading sensorItems.
                item.order?.let{ state.selectSensor(state.sensorItems!!.get(item.order))}

            }
        }

        // Returning false reports the click as not consumed.
        return false
    }
}
