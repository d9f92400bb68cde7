/*
 * Lists events as toggle rows and marks the row whose e_id matches selectedEvent. Each holder is
 * built from this adapter and its binding. onBindViewHolder reads the events and the selection
 * back through the holder's toggleListener. A tap on a row passes the adapter and that row's
 * EventInfo to ActionClickListener with kind 5.
 */
package adapters

import android.support.v4.media.DispatchingCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.TitleHouseTypeBinding
import app.ui.lists.ActionClickListener
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.util.GlobalDataUtil

class EventInfoAdapter(
    val events: ArrayList<EventInfo>,
    private val selectedEvent: EventInfo?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: DispatchingCallback? = null

    override fun getItemCount(): Int {
        return events.size;
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, because onCreateViewHolder passes viewType
        // straight to DataBindingUtil.inflate as the layout to inflate.
        return R.layout.toggle_item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TitleHouseTypeBinding>(
            inflater, viewType,
            parent, false
        )
        return ToggleHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = (holder as ToggleHolder).toggleListener
        val eventInfo = adapter.events[position]

        holder.binding.setTitle(eventInfo.title)
        // GlobalDataUtil.instance must already be set when rows bind, or the !! throws.
        holder.binding.setHouseType(GlobalDataUtil.instance!!.houseType)

        holder.binding.setVisible(adapter.selectedEvent?.let { it.e_id == eventInfo.e_id })
        holder.binding.root.setOnClickListener(
            ActionClickListener(5, adapter, eventInfo)
        )
    }
}
