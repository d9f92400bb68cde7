package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseItemBinding2

/**
 * Holds one FunAdapter item: the adapter it belongs to and the item's binding.
 */
class BaseListBinding(val adapter: FunAdapter, val binding: HouseItemBinding2) : RecyclerView.ViewHolder(binding.root)
