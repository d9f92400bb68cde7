/*
 * Supplies the two pages and their tab titles for a view pager under one of three parent screens,
 * chosen by pageType. The choices are guide and POI lists, mission and reward lists, or a drawer
 * mission and reward pair that gets the parent's house value. Both getItem and getPageTitle cast
 * parentFragment to the screen type that matches pageType, so the adapter must be built with a
 * matching parent or those calls throw. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page is resumed.
 */
package app.alvonix

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.mission.MissionFragment
import com.fenveria.tsf.ui.alvonix.AlvoNixFragment
import com.fenveria.tsf.ui.alvonix.AlvoNixGuideFragment
import com.fenveria.tsf.ui.alvonix.AlvoNixPoiFragment
import com.fenveria.tsf.ui.mission.MissionListFragment
import com.fenveria.tsf.ui.mission.RewardListFragment

class ReviewPagerAdapter(
    val parentFragment: Fragment, fm: FragmentManager,
    val pageType: Int
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Every page type has exactly two pages, so the pager only asks for positions 0 and 1.
     */
    override fun getCount(): Int {
        return when (pageType) {
            TYPE_POI_GUIDE -> 2
            TYPE_MISSION_REWARD -> 2
            else -> 2
        }
    }

    /**
     * Position 0 gives the first page and any other position the second, and each call builds a
     * new fragment.
     */
    override fun getItem(position: Int): Fragment {
        when (pageType) {
            TYPE_POI_GUIDE -> return when (position) {
                0 -> AlvoNixGuideFragment()
                else -> AlvoNixPoiFragment()
            }
            TYPE_MISSION_REWARD -> {
                return when (position) {
                    0 -> MissionListFragment()
                    else -> RewardListFragment()
                }
            }
            else -> {
                // Any pageType other than 0 or 1 lands here and needs the drawer package's
                // MissionFragment as parent.
                val missionFragment = parentFragment as MissionFragment
                return when (position) {
                    0 -> com.fenveria.tsf.imuse.ui.drawer.mission.MissionListFragment().apply {
                        // Each page gets a new Bundle holding the parent's house, serialized under
                        // "key_house_type", as its arguments.
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "key_house_type",
                            missionFragment.house
                        )
                        arguments = bundle
                    }
                    else -> com.fenveria.tsf.imuse.ui.drawer.mission.RewardListFragment().apply {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "key_house_type",
                            missionFragment.house
                        )
                        arguments = bundle
                    }
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when (pageType) {
            TYPE_POI_GUIDE -> {
                // The guide and POI pair requires a AlvoNixFragment parent.
                val historyFragment = parentFragment as AlvoNixFragment
                // Positions past 1 fall back to "N/A", though getCount never exposes them.
                return when (position) {
                    0 -> historyFragment.getString(R.string.history_guides)
                    1 -> historyFragment.getString(R.string.history_my_loc)
                    else -> "N/A"
                }
            }
            TYPE_MISSION_REWARD -> {
                // This type needs the MissionFragment from the ui.mission package, a different
                // class from the one the default branch casts to.
                val missionFragment = parentFragment as com.fenveria.tsf.ui.mission.MissionFragment
                return when (position) {
                    0 -> missionFragment.getString(R.string.mission_mission)
                    1 -> missionFragment.getString(R.string.mission_reward)
                    else -> "N/A"
                }
            }
            else -> {
                val missionFragment = parentFragment as MissionFragment
                return when (position) {
                    0 -> missionFragment.getString(R.string.mission_mission)
                    1 -> missionFragment.getString(R.string.mission_reward)
                    else -> "N/A"
                }
            }
        }
    }

    companion object {
        /**
         * These are private, so callers pass a bare integer: 0 for guide and POI, 1 for mission
         * and reward, and any other value for the drawer pair.
         */
        private val TYPE_POI_GUIDE = 0
        private val TYPE_MISSION_REWARD = 1
    }
}
