/*
 * Handles the two nine-grid buttons, with the index deciding which one. Index 0 clears the toolbar
 * web view and opens the map destination, passing the mission and the grid items. It then disables
 * the button. Any other index sets the reward refresh flag to false and opens the reward screen
 * for the mission's id.
 */
package app.reward

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.mission.NineGridFragment
import com.fenveria.tsf.ui.mission.RewardFragment

internal class NineGridClickListener(private val fragment: NineGridFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.binding.toolbarBinding.webView.loadData("", "text/html", "UTF-8")
                fragment.findNavController().navigate(
                    R.id.mission_dest_map, Bundle().apply {
                        putParcelable("mission data", fragment.binding.mission)
                        // The cast needs the grid items to be Parcelable to go into the bundle.
                        putParcelableArrayList("nine grid", fragment.binding.items as ArrayList<out Parcelable>?)
                    }
                )
                // The button is disabled after navigation is requested, so a repeat tap cannot
                // start it again.
                fragment.binding.setEnabled(false)
            }
            else -> {
                // The flag is set before navigating so the reward screen sees it when it opens.
                RewardFragment.shouldRefresh = false
                fragment.findNavController().navigate(
                    R.id.action_nine_grid_to_reward,
                    Bundle().apply {
                        putInt(
                            "reward id",
                            fragment.binding.mission!!.m_id!!
                        )
                    }
                )
            }
        }
    }

}
