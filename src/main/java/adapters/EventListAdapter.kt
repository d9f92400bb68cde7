/*
 * Binds each EventInfo to an event_item row, much like EventAdapter, but loads the row image with
 * Glide into an EventImageTarget. Rows whose event has an e_id get click listeners on the content,
 * date and title, and the date and title listeners report to clickHandler through
 * EventClickListener. Rows without an e_id have all of these listeners removed. The row's tag
 * holds the requested image URL so that EventImageTarget can drop stale results.
 */
package adapters

import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding2
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.imuse.ui.tab.TabClickListener
import com.fenveria.tsf.model.EventInfo
import app.event.MultiplexCallback

class EventListAdapter(
    private val events: ArrayList<EventInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: NavCallback? = null
    var clickHandler: MultiplexCallback? = null

    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ItemHolder
        val isFirst = (position == 0)
        val binding = h.binding
        // Position 0 is flagged as expired and the last position as selected.
        binding.setExpired(isFirst)

        val adapter = h.host
        binding.setSelected(position == adapter.events.size - 1)
        binding.executePendingBindings()

        val info = adapter.events[position]
        binding.setEvent(info)

        binding.iconView.setBackgroundResource(R.color.page_change_hint_light)
        binding.setImage(null)

        val url = if (info.image.size > 0) info.image[0] as String else null
        h.itemView.tag = url
        if (url != null) {
            h.itemView.tag = url
            // The bitmap is requested at 105 by 64 pixels, and it is applied only while the row's
            // tag still equals url.
            Glide.with(h.itemView.context).asBitmap().load(url).override(105, 64).into(EventImageTarget(h, url))

        }

        val dateList = binding.tagList
        (dateList.layoutManager as FlexboxLayoutManager).setFlexDirection(0)
        val dates = info.dates
        dateList.adapter = DateAdapter(dates)

        val infoId = info.e_id
        if (infoId != null) {
            binding.contentLayout.setOnClickListener(TabClickListener(h, adapter, position, info, 4))

            val dateText = binding.dateText
            // Joins the first zone and the position. For example, zone "nstm" at position 2 gives
            // "nstm2". An empty zone list gives the position alone.
            dateText.contentDescription = "${info.zone.firstOrNull() ?: ""}$position"
            dateText.setOnClickListener(EventClickListener(adapter, info, 0))

            val titleText = binding.titleText
            titleText.setOnClickListener(EventClickListener(adapter, info, 1))
            // The title is shown only inside HomeActivity; elsewhere it is invisible but still
            // takes up its space in the layout.
            val isSearchMode = h.itemView.context is HomeActivity
            titleText.visibility = if (isSearchMode) View.VISIBLE else View.INVISIBLE
        } else {
            // Every view touched in the other branch is reset here, because a recycled holder may
            // still carry the listeners of an event with an e_id.
            binding.contentLayout.setOnClickListener(null)
            binding.dateText.contentDescription = null
            binding.dateText.setOnClickListener(null)
            binding.titleText.setOnClickListener(null)
            binding.titleText.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as EventItemBinding2)
    }

}
