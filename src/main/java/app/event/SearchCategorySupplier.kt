/*
 * Builds the initial option list for a search filter in HomeEventSearchFragment, chosen by type.
 * Types 0 to 3 return a one-element list holding the localized "all" string. For type 0 that
 * string is the category of an Event, and for types 1 to 3 it is a plain String. Any other type
 * returns five AreaItems, each pairing a localized region name with a one-letter code. The return
 * type is Any, so callers must cast to the list type that matches the type they passed.
 */
package app.event

import app.ui.lists.AreaItem
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.ui.event.HomeEventSearchFragment

class SearchCategorySupplier : () -> Any {
    private val fragment: HomeEventSearchFragment
    private val type: Int

    constructor(fragment: HomeEventSearchFragment, type: Int) {
        this.fragment = fragment
        this.type = type
    }

    override operator fun invoke(): Any {
        when (type) {
            0 -> {
                // Each call builds a new list, so a caller can add entries without affecting lists
                // returned by other calls.
                val categoryItems: MutableList<Event> = ArrayList<Event>()
                // Only category is set on this Event; its other fields keep whatever Event() gives
                // them.
                categoryItems.add(Event().also { it.category = fragment.getString(R.string.all) })
                return categoryItems
            }
            1 -> {
                val categoryItems: MutableList<String> = ArrayList<String>()
                categoryItems.add(fragment.getString(R.string.all))
                return categoryItems
            }
            2 -> {
                val categoryItems: MutableList<String> = ArrayList<String>()
                categoryItems.add(fragment.getString(R.string.all))
                return categoryItems
            }
            3 -> {
                val categoryItems: MutableList<String> = ArrayList<String>()
                categoryItems.add(fragment.getString(R.string.all))
                return categoryItems
            }
            else -> {
                // Any type outside 0 to 3 lands here, including negative values.
                val areaItems: MutableList<AreaItem> = ArrayList<AreaItem>()
                areaItems.add(AreaItem(fragment.getString(R.string.activity_north),
                    "n"))
                areaItems.add(AreaItem(fragment.getString(R.string.activity_central),
                    "c"))
                areaItems.add(AreaItem(fragment.getString(R.string.activity_south),
                    "s"))
                areaItems.add(AreaItem(fragment.getString(R.string.activity_east),
                    "e"))
                areaItems.add(AreaItem(fragment.getString(R.string.activity_islands),
                    "i"))
                return areaItems
            }
        }
    }
}
