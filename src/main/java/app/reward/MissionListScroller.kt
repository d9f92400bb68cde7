/*
 * Runs list-refresh steps on the main thread for a MissionListFragment, with the step picked by
 * index. Step 0 lets the list lay out again, refreshes it, clears the loading flag and queues step
 * 1.
 */
package app.reward

import com.fenveria.tsf.ui.mission.MissionListFragment
import com.fenveria.tsf.util.AppUtils

internal class MissionListScroller(private val owner: MissionListFragment, private val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                owner.binding.recyclerView.suppressLayout(false)
                owner.binding.recyclerView.adapter?.notifyDataSetChanged()
                owner.binding.setLoading(false)
                // The 500 ms delay lets the new rows be laid out before the scroll check in step 1
                // runs.
                AppUtils.runOnMainDelayed(MissionListScroller(owner, 1), 500)
            }
            else -> {
                // Freeze the list when it cannot scroll in either direction
                owner.binding.recyclerView.suppressLayout(!owner.binding.recyclerView.run { canScrollVertically(-1) || canScrollVertically(1) })
            }
        }
        return Unit
    }

}
