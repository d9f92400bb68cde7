/*
 * Opens the detail screen for a tapped event. It clears EventDetailFragment.keepPlaying, packs the
 * chosen EventInfo and the pager's house into a new ImEventDetailFragment's arguments, and swaps
 * that fragment into fragment_container through FragmentHelper.
 */
package com.fenveria.tsf.imuse.ui.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import adapters.NavCallback
import app.transport.FragmentHelper
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.EventDetailFragment

class EventDetailNavigatorListener(private val fragment: EventPagerFragment, private val events: ArrayList<*>): NavCallback {

    override fun onNavigate(position: Int, extras: FragmentNavigator.Extras) {
        EventDetailFragment.keepPlaying = false

        // events is untyped, so the element at position must be an EventInfo or the cast throws.
        // extras is not used.
        val event = events[position] as EventInfo
        val house = fragment.viewModel.house
        val eventDetailFragment: Fragment = ImEventDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable("im_event_info", event)
        bundle.putSerializable("key_house_type", house)
        eventDetailFragment.arguments = bundle

        FragmentHelper.getInstance()
                .replaceFragment(
                        fragment.activity,
                        R.id.fragment_container,
                        eventDetailFragment,
                        "fragment_im_event_detail")
    }
}
