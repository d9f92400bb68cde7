package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FunShortcutItemBinding

/**
 * Holds one FunAdapter item: the adapter it belongs to and the item's binding.
 */
class BaseListBinding(val adapter: FunAdapter, val binding: FunShortcutItemBinding) : RecyclerView.ViewHolder(binding.root)
