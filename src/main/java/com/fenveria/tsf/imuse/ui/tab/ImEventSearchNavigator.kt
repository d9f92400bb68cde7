/*
 * Opens the detail screen for a tapped search result. The result at the given index of
 * binding.events goes into a Bundle together with the tab's house, and a new ImEventDetailFragment
 * replaces the contents of hub_page_container.
 */
package com.fenveria.tsf.imuse.ui.tab

import adapters.NavCallback
import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import app.transport.FragmentHelper
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.EventDetailFragment

class ImEventSearchNavigator(private val fragment: ImEventSearchFragment) :
    NavCallback {
    override fun onNavigate(index: Int, extras: FragmentNavigator.Extras) {
        EventDetailFragment.keepPlaying = false
        val binder = fragment.binding

        // Throws if events is null, if index is out of range, or if the item is not an EventInfo.
        // house may be null and is stored as null.
        val info = binder.events!![index] as EventInfo
        val house = binder.tabState?.house

        val imEventDetailFragment = ImEventDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable("im_event_info", info)
        bundle.putSerializable("key_house_type", house)
        imEventDetailFragment.arguments = bundle

        FragmentHelper
            .getInstance()
            .replaceFragment(
                fragment.activity,
                R.id.hub_page_container, // container view id
                imEventDetailFragment,
                "fragment_im_event_detail"
            )
    }
}
