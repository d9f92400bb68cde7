/*
 * Opens the global event detail screen for a tapped list row.
 */
package app.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import adapters.NavCallback
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.GlobalEventListFragment

class GlobalEventListClickListener(@JvmField val fragment: GlobalEventListFragment) : NavCallback {
    override fun onNavigate(position: Int, extras: FragmentNavigator.Extras) {
        EventDetailFragment.keepPlaying = false
        // The row's item is read from binding.mSelectedItems by position, cast to Parcelable and
        // passed under "event info"; a null list, an out-of-range position or a non-Parcelable
        // item throws before navigating.
        fragment.findNavController().navigate(R.id.arg_global_event_detail, Bundle().apply { putParcelable("event info", fragment.binding.mSelectedItems!![position] as Parcelable) }, null, extras)
    }
}
