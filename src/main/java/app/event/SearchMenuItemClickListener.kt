/*
 * Applies a popup menu choice to the search fragment's binding. menuType decides which field the
 * choice sets. Most types look up the chosen value in one of the fragment's lists, using the menu
 * item's order as the index. Type 3 maps fixed menu item ids to note strings instead.
 */
package app.event

import android.view.MenuItem
import android.widget.PopupMenu

import com.fenveria.tsf.R
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.ui.event.HomeEventSearchFragment

class SearchMenuItemClickListener constructor(
    val fragment: HomeEventSearchFragment,
    val menuType: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (menuType) {
            0 -> {
                // item.order is used directly as the list index. Menu items must therefore be
                // added in the same order as categoryLazy, or the wrong value is set or the lookup
                // throws.
                fragment.binding.setLocation((fragment.categoryLazy.value as List<String>)[item.order])
            }
            1 -> {
                fragment.binding.fee = ((fragment.recordLazy.value as List<String>)[item.order])
            }
            2 -> {
                fragment.binding.setEvent((fragment.searchViewModelLazy.value as List<Event>)[item.order])
            }
            3 -> {
                // An id that matches none of these branches leaves note unchanged.
                when (item.itemId) {
                    R.id.spoffice -> fragment.binding.note= "spoffice"
                    R.id.nmmba -> fragment.binding.note= "nmmba"
                    R.id.colleges -> fragment.binding.note= "colleges"
                    R.id.nmmst -> fragment.binding.note= "nmmst"
                    R.id.nstm -> fragment.binding.note= "nstm"
                    R.id.ntsec -> fragment.binding.note= "ntsec"
                    R.id.base -> fragment.binding.note= "base"
                    R.id.nmns -> fragment.binding.note= "nmns"
                    R.id.all -> fragment.binding.note= ""
                }
            }
            else -> {
                // Any menuType other than 0 to 3 falls here and sets the language from
                // tagListLazy.
                fragment.binding.language = ((fragment.tagListLazy.value as List<String>)[item.order])
            }
        }
        // Returning false reports the click as not consumed.
        return false
    }
}
