package app.map

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding2

/**
 * Keeps the owning adapter and its binding; the item view is the binding's root.
 */
class PoiViewHolder(val adapter: PoiSearchAdapter, val binding: TextItemBinding2) : RecyclerView.ViewHolder(binding.root)
