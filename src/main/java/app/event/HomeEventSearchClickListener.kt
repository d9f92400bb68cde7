/*
 * Shows a HomeEventDetailFragment for the tapped search result by adding it through FragmentHelper
 * instead of the navigation graph, so the extras argument goes unused.
 */
package app.event

import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import app.transport.FragmentHelper
import adapters.NavCallback
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment

class HomeEventSearchClickListener (@JvmField val fragment: HomeEventSearchFragment) :
    NavCallback {

    override fun onNavigate(position: Int, extras: FragmentNavigator.Extras) {
        EventDetailFragment.keepPlaying = false
        val detailFragment = HomeEventDetailFragment()
        val bundle = Bundle()
        // binding.eventItems must be non-null and hold an EventInfo at position, otherwise this
        // throws before any fragment is added.
        bundle.putParcelable("home_event_info", fragment.binding.eventItems!![position] as EventInfo)
        detailFragment.arguments = bundle
        FragmentHelper.getInstance().addFragment(fragment, R.id.container_event_detail, detailFragment, "fragment_home_event_detail")
    }


}
