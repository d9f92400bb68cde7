package app.tortanor.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImOfficialEventDetailBinding

/**
 * One row of EventListAdapter: the adapter it belongs to and the row's binding.
 */
class EventItemViewHolder(val adapter: EventListAdapter, val binding: ItemImOfficialEventDetailBinding) : RecyclerView.ViewHolder(binding.root)
