/*
 * Handles popup menu clicks on the event search screen, where type picks which binding value the
 * chosen item sets. Type 0 maps the item id to a subtitle string. Types 1 to 3 and the default
 * case use the item's order as an index into the lists that ImEventSearchDataObserver fills.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.MenuItem
import android.widget.PopupMenu
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Event

class ImSearchMenuListener(
    private val fragment: ImEventSearchFragment,
    private val type: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            0 -> {
                val mcId = item.itemId
                val binder = fragment.binding
                // R.id.all clears the subtitle to an empty string. Any id not listed leaves the
                // subtitle unchanged.
                when (mcId) {
                    R.id.all -> binder.setSubtitle("")
                    R.id.colleges -> binder.setSubtitle("colleges")
                    R.id.nmmba -> binder.setSubtitle("nmmba")
                    R.id.nmmst -> binder.setSubtitle("nmmst")
                    R.id.nmns -> binder.setSubtitle("nmns")
                    R.id.nstm -> binder.setSubtitle("nstm")
                    R.id.ntsec -> binder.setSubtitle("ntsec")
                    R.id.base -> binder.setSubtitle("base")
                    R.id.spoffice -> binder.setSubtitle("spoffice")
                }
            }
            1 -> {
                val binder = fragment.binding
                val tags =
                    fragment.tagAdapterHolder.value as ArrayList<String>
                // Menu item order must match list position. For example, order 2 selects the third
                // entry, and an order past the end of the list throws.
                binder.setDateText(tags[item.order])
            }
            2 -> {
                val binder = fragment.binding
                val locations =
                    fragment.houseTypes.value as ArrayList<String>
                binder.setLocation(locations[item.order])
            }
            3 -> {
                val binder = fragment.binding
                val descriptions = fragment.colourProvider.value as ArrayList<String>
                binder.setDescription(descriptions[item.order])
            }
            else -> {
                val binder = fragment.binding
                val events =
                    fragment.searchKeywords.value as ArrayList<Event>
                binder.setEvent(events[item.order])
            }
        }

        // Returning false tells PopupMenu the click was not consumed.
        return false
    }
}
