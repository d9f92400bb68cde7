package app.map

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseFilterBinding as FilterListItemBinding

/**
 * Keeps the owning adapter and its binding; the item view is the binding's root.
 */
class FloorViewHolder(val adapter: FloorAdapter, val binding: FilterListItemBinding) : RecyclerView.ViewHolder(binding.root)
