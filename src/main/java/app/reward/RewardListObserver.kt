/*
 * Reacts to three kinds of updates for the reward list screen: a new reward list, a login change
 * and a house type change. The argument's type depends on the mode. The selected flag is set true
 * when the list is empty or no user is logged in.
 */
package app.reward

import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.ui.mission.RewardListFragment
import com.fenveria.tsf.util.AppUtils

// mode 0 receives the reward list, mode 1 the login, any other mode the house type
class RewardListObserver(private val fragment: RewardListFragment, private val mode: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null list leaves items cleared; the posted updater then notifies the adapter
                // of the new contents.
                val list = p1 as ArrayList<Reward>?
                fragment.binding.items?.clear()
                if (list != null) {
                    fragment.binding.items?.addAll(list)
                }
                AppUtils.post(RewardListUpdater(fragment, 0))
                fragment.binding.setSelected(fragment.binding.items?.isEmpty() ?: true)
            }

            1 -> {
                // Refreshes only when the login actually changes to a non-null user; a repeated or
                // null login sends no request.
                val login = p1 as Login?
                if (fragment.user != login) {
                    fragment.user = login
                    if (fragment.user != null) {
                        fragment.refreshRewards()
                    }
                }
                fragment.binding.setSelected(login == null)
            }

            else -> {
                val type = p1 as HouseType?
                if (fragment.user != null) {
                    fragment.refreshRewards()
                } else {
                    fragment.binding.setSelected(true)
                }
            }
        }
    }
}
