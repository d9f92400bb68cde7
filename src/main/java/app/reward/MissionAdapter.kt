/*
 * Shows a list of Mission objects as RecyclerView rows for a MissionListFragment. getItemViewType
 * returns a layout id, and onCreateViewHolder hands that id to the inflater. onBindViewHolder then
 * fills the row binding, starts an asynchronous image load and attaches a click listener that
 * refers back to the fragment. The list is kept as given and read by position, so every element
 * must be a Mission or the cast in binding fails.
 */
package app.reward

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegate.CallbackDispatcher
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.ui.mission.MissionListFragment
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.MissionBinding
import app.event.DialogButtonListener

internal class MissionAdapter(private val fragment: MissionListFragment, private val missions: ArrayList<*>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return missions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, which always returns R.layout.mission_item.
        return ListItemHolder(this, SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as MissionBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListItemHolder).run {
            val mission = missions[position] as Mission
            // Only the row at position 0 is marked loaded; every later row gets false.
            val switchedPosition = position == 0

            binding.setLoaded(switchedPosition)
            binding.setMission(mission)
            // Holders are recycled, so the image and background are reset before the asynchronous
            // load to keep a previous row's picture from showing.
            binding.setImage(null)
            binding.iconView.setBackgroundResource(R.color.page_change_hint_light)
            // A mission with a null m_img keeps the plain colour background and starts no load.
            mission.m_img?.let {
                MuseumUiUtil.loadUrlAsync(it, callback = CallbackDispatcher(this, 21))
            }
            // The listener gets the mission bound to this row, so a click acts on the row's
            // current item, not on a position captured earlier.
            binding.overlayView.setOnClickListener(DialogButtonListener(27, mission, fragment))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.mission_item
    }

}
