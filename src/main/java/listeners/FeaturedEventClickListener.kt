/*
 * Opens the event detail screen for a tapped featured event. The tapped position picks the event
 * from the list, and the event goes into the new fragment's arguments together with the house from
 * the activity's view model. The new fragment then replaces whatever is in the activity's
 * container view.
 */
package listeners

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import adapters.NavCallback
import app.transport.FragmentHelper
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.featuredevent.ImFeaturedEventActivity
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.EventDetailFragment

/**
 * Opens ImEventDetailFragment for the tapped featured event, with the activity's house.
 */
class FeaturedEventClickListener(private val activity: ImFeaturedEventActivity, private val events: ArrayList<EventInfo>) : NavCallback {

    override fun onNavigate(position: Int, extras: FragmentNavigator.Extras) {
        EventDetailFragment.keepPlaying = false
        val detailFragment: Fragment = ImEventDetailFragment()
        detailFragment.arguments = Bundle().apply {
            // position must be a valid index into events; one outside the list throws
            // IndexOutOfBoundsException before any fragment is replaced.
            putParcelable("im_event_info", events[position])
            putSerializable("key_house_type", activity.viewModel.house)
        }
        FragmentHelper.getInstance()
            .replaceFragment(activity, R.id.view_14d, detailFragment, "fragment_im_event_detail")
    }
}
