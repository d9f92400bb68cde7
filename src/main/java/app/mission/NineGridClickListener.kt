/*
 * Handles two clicks on a nine-grid mission screen, picked by type. Type 0 opens an
 * ImGoogleMapFragment with the bound mission, its grid items and the house type, replaces the
 * container and adds the change to the back stack, then hides the header. Any other type shows a
 * RewardFragment for the mission's m_id. Either navigation happens only while the fragment has an
 * activity.
 */
package app.mission

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.transport.FragmentHelper
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment
import com.fenveria.tsf.imuse.ui.drawer.mission.RewardFragment
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment

class NineGridClickListener(val fragment: NineGridFragment, val type: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                fragment.binding.header.webView.loadData("", "text/html", "UTF-8")
                fragment.activity?.let {
                    val mission = fragment.binding.mission
                    val items = fragment.binding.items
                    val house = fragment.viewModel.house
                    val mapFragment = ImGoogleMapFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("mission data", mission)
                    bundle.putParcelableArrayList("nine grid", items as ArrayList<out Parcelable>?)
                    bundle.putSerializable("key_house_type", house)
                    mapFragment.arguments = bundle
                    FragmentHelper.getInstance().beginTransaction(it).replace(R.id.unused_constraint_layout, mapFragment, "ImGoogleMapFragment")
                        .addToBackStack(null).commit()
                }
                // The header is hidden even when the fragment has no activity and no navigation
                // took place.
                fragment.binding.showHeader = false
            }
            else -> {
                fragment.activity?.let {
                    val rewardId = fragment.binding.mission?.m_id
                    val house = fragment.viewModel.house
                    val rewardFragment = RewardFragment()
                    val bundle = Bundle()
                    // A missing mission or m_id is passed on as reward id 0.
                    bundle.putInt("reward id", rewardId ?: 0)
                    bundle.putSerializable("key_house_type", house)
                    rewardFragment.arguments = bundle
                    FragmentHelper.getInstance().showFragment(it, R.id.unused_constraint_layout, rewardFragment, "RewardFragment")
                }
            }

        }

    }
}
