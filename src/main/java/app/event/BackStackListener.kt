/*
 * Turns a choice in a popup menu into a value on the search form's binding, and the integer passed
 * at construction decides which field is set. For the list-backed kinds, the chosen item's order
 * is used as an index into the list held by one of the fragment's view models. Each such menu must
 * therefore have been filled from that same list, in the same order. Kinds 1 and 2 instead map
 * fixed menu ids to short code strings.
 */
package app.event

import android.view.MenuItem
import android.widget.PopupMenu
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventType
import com.fenveria.tsf.ui.event.GlobalEventSearchFragment

/**
 * menuKind picks which binding field a chosen item sets: 0 form, 1 area, 2 zone, 3 language, 4
 * target, 5 event type, any other value the fee.
 */
class BackStackListener(val fragment: GlobalEventSearchFragment, val menuKind: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val menuId = item.itemId
        when (menuKind) {
            0 -> {
                // Item order 0 selects the first string in locationViewModel's list, and the cast
                // needs that value to be a non-null ArrayList<String>.
                fragment.binding.setDetail((fragment.locationViewModel.value as ArrayList<String>)[item.order])
            }

            1 -> {
                val region = when (menuId) {
                    // The empty string stands for every area, because the search callback adds an
                    // area filter only when this value is non-empty.
                    R.id.all -> {
                        ""
                    }

                    R.id.north -> {
                        "n"
                    }

                    R.id.center -> {
                        "c"
                    }

                    R.id.south -> {
                        "s"
                    }

                    R.id.east -> {
                        "e"
                    }

                    R.id.islands -> {
                        "i"
                    }

                    else -> {
                        null
                    }
                }
                // Unknown menu items leave the current region untouched
                if (region != null) {
                    fragment.binding.setMode(region)
                }

            }

            2 -> {
                val type = when (menuId) {
                    // As with areas, the empty string means no institution filter, since the
                    // search callback skips an empty subject.
                    R.id.all -> {
                        ""
                    }

                    R.id.nmmba -> {
                        "nmmba"
                    }

                    R.id.colleges -> {
                        "colleges"
                    }

                    R.id.nmmst -> {
                        "nmmst"
                    }

                    R.id.nmns -> {
                        "nmns"
                    }

                    R.id.nstm -> {
                        "nstm"
                    }

                    R.id.NTSEC -> {
                        "ntsec"
                    }

                    R.id.SPOFFICE -> {
                        "spoffice"
                    }

                    R.id.BASE -> {
                        "base"
                    }

                    else -> {
                        null
                    }
                }
                // Unknown menu items leave the current institution untouched
                if (type != null) {
                    fragment.binding.setSubject(type)
                }
            }

            3 -> {
                fragment.binding.setHeading((fragment.searchViewModel.value as ArrayList<String>)[item.order])
            }

            4 -> {
                fragment.binding.setFooter((fragment.sortViewModel.value as ArrayList<String>)[item.order])
            }

            5 -> {
                // The whole EventType object is stored so that the search callback can later read
                // its mc_id.
                fragment.binding.setEventType(
                    (((fragment.eventViewModel.value) as ArrayList<EventType>)[item.order])
                )
            }

            else -> {
                fragment.binding
                    .setSummary(
                        (
                            fragment.filterViewModel.value as ArrayList<String>
                        )[item.order]
                    )
            }
        }
        // Returning false reports to PopupMenu that the click was not consumed.
        return false
    }
}
