package app.presenter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of MembershipAdapter: the adapter it belongs to, over the row's binding.
 */
class RewardRemainViewModel(val adapter: MembershipAdapter, binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
