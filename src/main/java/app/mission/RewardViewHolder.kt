package app.mission

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RewardItemBinding

/**
 * One row of RewardListAdapter: the adapter it belongs to and the row's binding.
 */
class RewardViewHolder(adapter: RewardListAdapter, val binding: RewardItemBinding) : RecyclerView.ViewHolder(binding.root)
