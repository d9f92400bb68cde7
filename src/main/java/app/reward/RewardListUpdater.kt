/*
 * Refreshes the reward list view in two steps: mode 0 re-enables layout, notifies the adapter and
 * collapses the binding. It then schedules mode 1 500 ms later to recheck scrolling on the
 * refreshed list.
 */
package app.reward

import com.fenveria.tsf.ui.mission.RewardListFragment
import com.fenveria.tsf.util.AppUtils

// mode 0 refreshes the list, any other mode locks its layout when it cannot scroll
class RewardListUpdater(private val fragment: RewardListFragment, private val mode: Int) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                fragment.binding.listView.suppressLayout(false)
                fragment.binding.listView.adapter?.run {
                    notifyDataSetChanged()
                }

                fragment.binding.setExpanded(false)
                AppUtils.postDelayed(RewardListUpdater(fragment, 1), 500)
            }

            else -> {
                val listView = fragment.binding.listView
                // Example: a list that fits on screen can scroll neither up (-1) nor down (1), so
                // flag is true and layout is suppressed; any scroll room keeps it false.
                val flag = when {
                    listView.canScrollVertically(-1) -> {
                        false
                    }
                    fragment.binding.listView.canScrollVertically(1) -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
                listView.suppressLayout(flag)
            }
        }
    }
}
