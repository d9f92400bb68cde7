/*
 * Binds each EventInfo to an event_list_item row. Each row gets flags for the first and last rows,
 * the event data, a nested tag list of its dates, and a click listener when the event has an e_id.
 * The row image is cleared first and then requested through an async URL load whose handler
 * receives the holder and the URL. The same URL is also stored as the row's tag.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventDetailBinding3
import app.dispatch.TypedHandler
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.tab.TabClickListener
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.util.MuseumUiUtil

class EventAdapter(
    private val events: ArrayList<EventInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: NavCallback? = null

    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_list_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as EventHolder
        // Position 0 is flagged as favorite and the last position as busy; with a single event,
        // both flags are set on the same row.
        val isFirst = (position == 0)
        val binding = h.binding
        binding.setFavorite(isFirst)

        val adapter = h.eventListener
        binding.setIsBusy(position == adapter.events.size - 1)
        binding.executePendingBindings()

        val info = adapter.events[position]
        binding.setEventInfo(info)

        // Holders are reused, so the previous row's icon and bitmap are reset before the new load
        // starts.
        binding.icon.setBackgroundResource(R.color.page_change_hint_light)
        binding.setBitmap(null)

        // Only the first image is used. It must be a String, or the cast throws. An empty list
        // clears the tag and skips the load.
        val url = if (info.image.size > 0) info.image[0] as String else null
        h.itemView.tag = url
        if (url != null) {
            MuseumUiUtil.loadUrlAsync(url, null, null, TypedHandler(29, h, url), 14)
        }

        val dateList = binding.detail
        (dateList.layoutManager as FlexboxLayoutManager).setFlexDirection(0)
        val dates = info.dates
        dateList.adapter = DateAdapter(dates)

        val infoId = info.e_id
        if (infoId != null)
            // Rows without e_id get their click listener cleared.
            binding.container.setOnClickListener(TabClickListener(h, adapter, position, info, 3))
        else
            binding.container.setOnClickListener(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as EventDetailBinding3)
    }

}
