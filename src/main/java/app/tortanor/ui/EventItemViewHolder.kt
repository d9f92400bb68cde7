package app.tortanor.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventInfoBinding2

/**
 * One row of EventListAdapter: the adapter it belongs to and the row's binding.
 */
class EventItemViewHolder(val adapter: EventListAdapter, val binding: EventInfoBinding2) : RecyclerView.ViewHolder(binding.root)
