package app.mission

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding

/**
 * One row of NineGridAdapter: the adapter it belongs to and the row's binding.
 */
class NineGridViewHolder(adapter: NineGridAdapter, val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
