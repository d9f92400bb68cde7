/*
 * Handles observed values for a MissionListFragment, with the index chosen at construction
 * deciding what the value means. Index 0 replaces the bound items with a loaded mission list.
 * Index 1 stores the login on the fragment. Any other index resets the list to placeholder
 * missions and asks the view model to load missions again.
 */
package app.reward

import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.ui.mission.MissionListFragment
import com.fenveria.tsf.util.AppUtils

internal class MissionListObserver(private val owner: MissionListFragment, private val index: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (index) {
            0 -> {
                val list = param as ArrayList<Mission>?

                owner.binding.items?.clear()
                list?.let { owner.binding.items?.addAll(it) }
                // The scroller runs on the main thread, where it re-enables layout and refreshes
                // the adapter after the items change.
                AppUtils.runOnMain(MissionListScroller(owner, 0))
                // The flag is true when the list is null or ended up empty.
                owner.binding.setVisible(owner.binding.items.isNullOrEmpty())
            }
            1 -> {
                val user = param as Login?
                owner.user = user
            }
            else -> {
                val houseType = param as HouseType?

                owner.binding.setLoading(true)
                owner.binding.setVisible(false)
                owner.binding.items?.run {
                    clear()
                    // Placeholder missions fill the list while the new request is pending.
                    addAll(Mission.initList)
                }
                owner.binding.recyclerView.adapter?.notifyDataSetChanged()
                // viewModel must already be set; a missing login sends a null uid.
                owner.viewModel!!.loadMissions(owner.user?.u_id)
            }
        }
        return Unit
    }

}
