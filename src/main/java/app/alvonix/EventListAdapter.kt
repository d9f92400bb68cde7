/*
 * Shows the POI fragment's event records in a RecyclerView, using one row layout for every
 * position. Each bind puts the EventRecord and the house type from the GlobalDataUtil singleton
 * into the row's binding. A click on the row goes to a DialogButtonListener built from the record
 * and the owning fragment.
 */
package app.alvonix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventRecordBinding
import app.event.DialogButtonListener
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventRecord
import com.fenveria.tsf.ui.alvonix.AlvoNixPoiFragment
import com.fenveria.tsf.util.GlobalDataUtil

class EventListAdapter(val fragment: AlvoNixPoiFragment,
                       val events: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val  adapter = this@EventListAdapter

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * Every position reports the same layout id, so onCreateViewHolder receives that id as
     * viewType and inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.history_review_event_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder(adapter, SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as EventRecordBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as EventViewHolder
        val adapter = viewHolder.adapter
        // Entries are held as Any and cast here, so an entry that is not an EventRecord throws
        // ClassCastException when its row is bound.
        val eventRecord = adapter.events[pos] as EventRecord
        val binding = viewHolder.binding

        adapter.events.size

        binding.setEventRecord(eventRecord)
        // The singleton is created on first use if nothing has set it yet, so the non-null
        // assertion below finds a value.
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        binding.setHouseType(GlobalDataUtil.instance!!.houseType)
        // A new listener is attached on each bind, so a recycled row stops acting on the record it
        // showed before.
        val listener = DialogButtonListener(21,eventRecord,adapter.fragment)
        binding.rootView.setOnClickListener(listener)
    }

}
