package app.tortanor.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatusBannerBinding

/**
 * One row of TagListAdapter: the adapter it belongs to and the row's binding.
 */
class TagViewHolder(val adapter: TagListAdapter, val binding: StatusBannerBinding) : RecyclerView.ViewHolder(binding.root)
