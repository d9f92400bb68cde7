/*
 * Adapts a list of EventInfo to RecyclerView rows that all use one layout. Each row binds the
 * event, a floor label, a 1-based count and the house colour, and flags the final row as selected.
 * It also sets a click listener that carries the adapter and the row position. Binding reads the
 * adapter through the holder rather than through this.
 */
package app.tortanor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DispatchHolder
import app.databinding.ItemImOfficialEventDetailBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorDetailActivity
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.util.AppConstants
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

class EventListAdapter(val activity: ImTortaNorDetailActivity, val events: ArrayList<EventInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: DispatchHolder? = null

    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the layout id as the view type, so onCreateViewHolder inflates it directly.
        return R.layout.item_im_official_event_detail
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EventItemViewHolder).binding.apply {
            val adapter = holder.adapter
            // colour_2 tints both icons and the location text; when the house or colour is null,
            // these views are left unchanged.
            adapter.activity.viewModel.house?.colour_2?.apply {
                leftIcon.setColorFilter(this)
                locationView.setTextColor(this)
                rightIcon.setColorFilter(this)
            }
            // Only the last position is selected; with 3 events, that is position 2.
            setSelected(position == holder.adapter.events.size - 1)
            executePendingBindings()
            // eventInfo is read back on the next line, so this must come first; the !! there
            // throws if the item is null.
            setEventInfo(holder.adapter.events[position])
            val ic = AppConstants.DEFAULT_VALUE
            setLabel(MuseumUiUtil.floorLabel(eventInfo!!.floor_number))
            // The count is 1-based: position 0 shows 1.
            setCount(position + 1)
            // lazily create the shared GlobalDataUtil instance
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            left.setColor(GlobalDataUtil.instance!!.houseTypeIconRes)
            // The listener keeps the position as it was at bind time.
            divider.setOnClickListener(EventClickListener(adapter, position))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventItemViewHolder(this, DataBindingUtil.inflate<ItemImOfficialEventDetailBinding>(LayoutInflater.from(parent.context), viewType, parent, false))
    }
}
