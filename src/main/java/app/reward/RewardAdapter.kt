/*
 * Shows a list of Reward items in a RecyclerView, binding each one to a RewardItemBinding row held
 * in a MediaItemHolder. Every row uses one view type, the layout id itself, which
 * onCreateViewHolder inflates directly.
 */
package app.reward

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RewardItemBinding
import app.event.CountdownUrlClickListener
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.ui.mission.RewardListFragment

class RewardAdapter(val fragment: RewardListFragment, val rewards: ArrayList<Reward>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return rewards.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.reward_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MediaItemHolder).run {
            val item = owner.rewards[position]
            // Only the row at position 0 gets setFavorite(true); every other row gets false.
            val result = when (position) {
                0 -> {
                    true
                }

                else -> {
                    false
                }
            }
            binding.setFavorite(result)
            binding.setReward(item)
            // The click listener receives the owning fragment and this row's reward.
            binding.rootView.setOnClickListener(CountdownUrlClickListener(28, owner.fragment, item))
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaItemHolder(this, SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as RewardItemBinding)
    }

}
