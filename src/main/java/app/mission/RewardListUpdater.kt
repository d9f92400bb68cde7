/*
 * Runs list refresh steps for a RewardListFragment. Type 0 re-enables layout, notifies the
 * adapter, clears the expanded flag and schedules a type 1 pass, which suppresses layout only when
 * the list cannot scroll either way.
 */
package app.mission


import com.fenveria.tsf.imuse.ui.drawer.mission.RewardListFragment
import com.fenveria.tsf.util.AppUtils

class RewardListUpdater(private val fragment: RewardListFragment, private val type: Int) : Function0<Any?>
{
    // type 0 refreshes the list, any other type locks the layout when the list cannot scroll
    override fun invoke(): Any? {
        when(type)
        {
            0 ->
            {
                // Layout suppression is lifted first so the data change can be laid out.
                fragment.binding.listView.suppressLayout(false)
                fragment.binding.listView.adapter?.notifyDataSetChanged()
                fragment.binding.setExpanded(false)
                AppUtils.runOnMainDelayed(RewardListUpdater(fragment, 1), 500)
            }
            else ->
            {
                fragment.binding.listView.suppressLayout(!fragment.binding.listView.canScrollVertically(-1) && !fragment.binding.listView.canScrollVertically(1))
            }
        }
        return Unit
    }
}
