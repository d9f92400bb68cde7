package app.alvonix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeHouseBinding

/**
 * One row of ThemeListAdapter: the adapter it belongs to and the row's binding.
 */
class ThemeViewHolder(val adapter: ThemeListAdapter, val binding: ThemeHouseBinding) : RecyclerView.ViewHolder(binding.root)
