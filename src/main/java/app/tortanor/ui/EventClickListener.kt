/*
 * Turns a click on an event row into that event's detail page. The row's event and the screen's
 * current house go into the new fragment's arguments before it is shown.
 */
package app.tortanor.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.transport.FragmentHelper
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.ui.event.EventDetailFragment

/**
 * Opens ImEventDetailFragment for the event at position, with the activity's house.
 */
class EventClickListener(val adapter: EventListAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDetailFragment.keepPlaying = false
        val detailFragment: Fragment = ImEventDetailFragment()
        detailFragment.arguments = Bundle().apply {
            putParcelable("im_event_info", adapter.events[position])
            putSerializable("key_house_type", adapter.activity.viewModel.house)
        }
        // The swap is committed with a back-stack entry under this tag, so Back returns to the
        // list.
        FragmentHelper.getInstance()
            .replaceFragment(adapter.activity, R.id.imuseContainer, detailFragment, "fragment_im_event_detail")
    }
}
