/*
 * Applies the result of a reward request to a reward detail screen, acting as a one-argument
 * function. Which mode runs is fixed by the constructor overload used. In both modes the reward
 * whose m_id equals missionId is bound, and its m_reward_desc is rendered as coloured HTML in the
 * screen's webView.
 */
package app.reward

import androidx.fragment.app.Fragment
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.model.uistate.UiState
import com.fenveria.tsf.ui.mission.RewardFragment
import com.fenveria.tsf.util.MuseumUiUtil.Companion.buildColoredHtml
import com.fenveria.tsf.imuse.ui.drawer.mission.RewardFragment as DrawerRewardFragment

// mode 0 binds a plain reward list, mode 1 binds a UiState for the drawer fragment
class RewardBinder private constructor(
    private val mode: Int,
    private val missionId: Int,
    private val fragment: Fragment
) : (Any?) -> Unit {

    /**
     * Argument order tells the overloads apart: missionId first selects mode 0.
     */
    constructor(missionId: Int, fragment: RewardFragment) : this(0, missionId, fragment)

    /**
     * Fragment first selects mode 1.
     */
    constructor(fragment: DrawerRewardFragment, missionId: Int) : this(1, missionId, fragment)

    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The list must not be null, and a matching reward must carry a non-null
                // description. Rewards with a null m_id are skipped.
                val rewardList = p1 as ArrayList<Reward>?
                for (reward in rewardList!!) {
                    if (reward.m_id != null) {
                        // If several rewards match, each is loaded in turn and the last one stays
                        // shown.
                        if (reward.m_id == missionId) {
                            val rewardFragment = fragment as RewardFragment
                            rewardFragment.binding.setReward(reward)
                            rewardFragment.binding.webView.loadDataWithBaseURL(
                                null,
                                buildColoredHtml(bgColor = "white", textColor = "333333", content = reward.m_reward_desc!!),
                                "text/html",
                                "utf-8",
                                null
                            )

                            // Only cleared when a match is found; with no match the flag keeps its
                            // previous value.
                            rewardFragment.binding.setFlag(false)
                        }
                    }
                }
            }

            else -> {
                val state = p1 as UiState<*>
                val drawerFragment = fragment as DrawerRewardFragment
                when (state) {
                    is UiState.Loading -> {
                        // The flag set true here is set false by both Success, after the scan
                        // whether or not anything matched, and Failure.
                        drawerFragment.binding.setFavorite(true)
                    }

                    is UiState.Success -> {
                        for (reward in state.data as Iterable<Reward>) {
                            if (reward.m_id == missionId) {
                                drawerFragment.binding.reward = reward
                                drawerFragment.binding.webView.loadDataWithBaseURL(null,
                                    buildColoredHtml(bgColor = "white", textColor = "333333", content = reward.m_reward_desc!!),
                                    "text/html",
                                    "utf-8", null
                                )
                            }
                        }
                        drawerFragment.binding.setFavorite(false)
                    }

                    is UiState.Failure -> {
                        drawerFragment.binding.setFavorite(false)
                    }
                }
            }
        }
    }
}
