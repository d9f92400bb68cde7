/*
 * Shows a list of Mission items in a RecyclerView, one mission_item row each. Every position
 * reports that layout resource as its view type, and onCreateViewHolder receives it as p0 and
 * inflates it through data binding. onBindViewHolder reads from the list of the holder's own
 * adapter, starts an async image load and sends overlay clicks to the owning fragment.
 */
package app.mission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MissionBinding
import app.event.MultiplexCallback
import app.ui.lists.ActionClickListener
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.mission.MissionListFragment
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.util.MuseumUiUtil

class MissionAdapter(val fragment: MissionListFragment, val missions: ArrayList<Mission>) : RecyclerView.Adapter<MissionViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return R.layout.mission_item
    }

    override fun getItemCount(): Int {
        return (missions).size
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        // Data comes from the adapter the holder was created by
        val adapter = holder.missionAdapter
        val item = adapter.missions[position]
        val binding = holder.binding
        // Only the row at position 0 gets the loaded flag set to true.
        binding.setLoaded(position == 0)
        adapter.missions.size
        binding.setMission(item)
        // Clearing the image and restoring the placeholder first keeps a recycled holder from
        // showing an earlier mission's picture; items without an m_img keep the placeholder.
        binding.setImage(null)
        binding.iconView.setBackgroundResource(R.color.page_change_hint_light)
        item.m_img?.let {
            MuseumUiUtil.loadUrlAsync(
                it,
                callback = MultiplexCallback(holder, 27)
            )
        }
        binding.overlayView.setOnClickListener(ActionClickListener(3, item, adapter.fragment))
    }

    override fun onCreateViewHolder(parent: ViewGroup, p0: Int): MissionViewHolder {
        return MissionViewHolder(
            this, DataBindingUtil.inflate<MissionBinding>(
                LayoutInflater.from(parent.context),
                p0,
                parent,
                false
            )
        )
    }


}
