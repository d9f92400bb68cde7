package app.event

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.event.TortaNorDetailFragment

/**
 * A tap on an event's place marker in the theme detail opens the map at that event's first
 * place. code tells which part of the row was tapped.
 */
class TortaNorEventClickListener(val fragment: TortaNorDetailFragment) {
    fun onIndexed(view: View, position: Int, code: Int) {
        val event = fragment.binding.event!!.event[position]
        fragment.findNavController().navigate(
            R.id.action_tortaNorDetailFragment_to_officialGuideFragment,
            Bundle().apply {
                putInt("event nav pid", event.schedule.firstOrNull()?.poi_id ?: -1)
                putInt("event nav eid", event.e_id ?: -1)
            })
    }
}
