/*
 * Handles a click on the event detail screen. House type 0 goes back, and any other value either
 * warns that the event has ended or opens the map fragment for that event. The event and the house
 * are read from the activity's binding and view model at click time.
 */
package app.tortanor.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.transport.FragmentHelper
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorDetailActivity
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.util.showDialog

class EventDetailClickListener(val activity: ImTortaNorDetailActivity, val houseType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(houseType) {
            0 -> activity.onBackPressed()
            else -> {
                // The !! throws if the binding holds no event; this is only reached for nonzero
                // house types.
                val event = activity.binding.event!!
                if (event.expire) {
                    showDialog(18, activity, null, R.string.warning, R.string.leave_ended_event)
                }else {
                    val fragment: Fragment = ImGoogleMapFragment()
                    fragment.arguments = Bundle().apply {
                        putParcelable("official guide", activity.binding.event)
                        putSerializable("key_house_type", activity.viewModel.house)
                    }
                    // The map fragment replaces whatever is in imuseContainer.
                    FragmentHelper.getInstance().replaceFragment(activity, R.id.imuseContainer, fragment, "ImGoogleMapFragment")
                }
            }
        }
    }

}
