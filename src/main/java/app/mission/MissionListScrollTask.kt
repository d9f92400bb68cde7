/*
 * Runs on the main thread after a list refresh. Type 0 re-enables layout, notifies the adapter and
 * ends loading, then schedules type 1 after 500 ms. Type 1 suppresses layout when the list can
 * scroll neither up nor down, that is, when all rows fit.
 */
package app.mission

import com.fenveria.tsf.imuse.ui.drawer.mission.MissionListFragment
import com.fenveria.tsf.util.AppUtils

class MissionListScrollTask(val fragment: MissionListFragment, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                fragment.binding.recyclerView.suppressLayout(false)
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                fragment.binding.setLoading(false)
                AppUtils.runOnMainDelayed(MissionListScrollTask(fragment, 1), 500)
            }
            else -> {
                fragment.binding.recyclerView.suppressLayout(!fragment.binding.recyclerView.canScrollVertically(-1) && !fragment.binding.recyclerView.canScrollVertically(1))
            }
        }
        return Unit
    }
}
