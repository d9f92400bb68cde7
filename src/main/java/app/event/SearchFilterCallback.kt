package app.event

import android.view.MenuItem
import android.widget.PopupMenu
import com.fenveria.tsf.ui.event.GlobalEventSearchFragment

/**
 * Fills the search filter picked in one of the search screen's popups. Kind 0 sets form, 1 area,
 * 2 zone, 3 language, 4 target, 5 event type and 6 fee.
 */
class SearchFilterCallback(val fragment: GlobalEventSearchFragment, val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // List popups are read by the item's order, menu resources by the item's title.
        when (kind) {
            0 -> fragment.binding.setDetail(fragment.locationViewModel.value[item.order])
            1 -> fragment.binding.setMode(item.title.toString())
            2 -> fragment.binding.setSubject(item.title.toString())
            3 -> fragment.binding.setHeading(fragment.searchViewModel.value[item.order])
            4 -> fragment.binding.setFooter(fragment.sortViewModel.value[item.order])
            5 -> fragment.binding.setEventType(fragment.eventViewModel.value[item.order])
            else -> fragment.binding.setSummary(fragment.filterViewModel.value[item.order])
        }
        return true
    }
}
