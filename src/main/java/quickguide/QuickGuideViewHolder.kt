package quickguide

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectableItemBinding

/** One row of the quick guide's list. */
class QuickGuideViewHolder(val adapter: QuickGuideAdapter, val binding: SelectableItemBinding) : RecyclerView.ViewHolder(binding.root)
