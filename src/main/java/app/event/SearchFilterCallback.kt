package app.event

import android.view.MenuItem
import android.widget.PopupMenu
import com.fenveria.tsf.ui.event.GlobalEventSearchFragment

/**
 * Fills the search filter picked in one of the search screen's popups. Kind 0 sets location, 1 area,
 * 2 date type, 3 category, 4 sort, 5 event type and 6 query category.
 */
class SearchFilterCallback(val fragment: GlobalEventSearchFragment, val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // List popups are read by the item's order, menu resources by the item's title.
        when (kind) {
            0 -> fragment.binding.location = fragment.locationViewModel.value[item.order]
            1 -> fragment.binding.eventAreaCode = item.title.toString()
            2 -> fragment.binding.dateType = item.title.toString()
            3 -> fragment.binding.category = fragment.searchViewModel.value[item.order]
            4 -> fragment.binding.sortType = fragment.sortViewModel.value[item.order]
            5 -> fragment.binding.eventType = fragment.eventViewModel.value[item.order]
            else -> fragment.binding.queryCategory = fragment.filterViewModel.value[item.order]
        }
        return true
    }
}
