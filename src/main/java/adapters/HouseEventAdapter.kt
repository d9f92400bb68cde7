/*
 * Lists an event's entries as numbered rows. Each row gets the house type, the EventInfo, a floor
 * label from MuseumUiUtil.floorLabel, and a count starting at 1. Only the last row is flagged
 * through setIsOpen. A tap on a row's indicator reports that view, the position and 3 to listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.OfficialEventDetailItemBinding
import app.event.TortaNorEventClickListener
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

class HouseEventAdapter(private val events: ArrayList<EventInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: TortaNorEventClickListener? = null

    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.official_event_detail_item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<OfficialEventDetailItemBinding>(
            inflater, viewType,
            parent, false
        )
        return ChipHolder(
            this,
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = GlobalDataUtil.instance!!.houseType
        val binding = (holder as ChipHolder).binding
        binding.setHouseType(type)
        val adapter = (holder).chipListener
        // True only for the last position; with 4 events, only position 3 is open.
        binding.setIsOpen(position == adapter.events.size - 1)
        // Flushes the house type and the open flag to the views now, before the event is set.
        binding.executePendingBindings()
        binding.setEventInfo(adapter.events[position])

        // mEventInfo is the field that setEventInfo just assigned, so the floor number comes from
        // this row's event.
        val eventInfo = binding.mEventInfo!!.floor_number
        binding.setTitle(MuseumUiUtil.floorLabel(eventInfo))

        // Counts start at 1, so position 0 shows 1.
        binding.setCount(position + 1)

        binding.pointDivider.setColor(GlobalDataUtil.instance!!.houseTypeIconRes)

        binding.indicatorView.setOnClickListener { v ->
            adapter.listener!!.onIndexed(binding.indicatorView, position, 3)
        }

    }

}
