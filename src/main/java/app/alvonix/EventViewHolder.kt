package app.alvonix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventRecordBinding

/**
 * One row of EventListAdapter: the adapter it belongs to and the row's binding.
 */
class EventViewHolder(val adapter: EventListAdapter, val binding: EventRecordBinding) : RecyclerView.ViewHolder(binding.root)
