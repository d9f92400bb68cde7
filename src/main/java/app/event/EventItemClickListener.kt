/*
 * Turns a tap on an event list item into navigation from the event screen to a detail screen. The
 * tapped item is passed as a parcelable EventInfo together with the caller's navigator extras.
 */
package app.event

import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.FragmentNavigator

import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.EventFragment

import adapters.NavCallback

class EventItemClickListener constructor(
    val fragment: EventFragment
) : NavCallback {

    override fun onNavigate(
        position: Int,
        extras: FragmentNavigator.Extras
    ) {
        // This static flag is set before navigate runs. Playback continues on the detail screen
        // only when the list is not in choice mode.
        EventDetailFragment.keepPlaying=(!(fragment.choiceMode))
        fragment.findNavController().navigate(
            // navigation action depends on the fragment's choice mode
            if (!fragment.choiceMode) R.id.action_eventFragment_to_eventDetailFragment else 2131296321,
            Bundle().apply {
                // The destination reads the "event info" key. The item list must be non-null and
                // hold an EventInfo at position, or this line throws.
                putParcelable("event info", fragment.binding.itemList!![position] as EventInfo)
            },
            null,
            extras
        )
    }
}
