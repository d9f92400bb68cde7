/*
 * Shows Reward items in a RecyclerView using one row layout, reward_item, whose id is also the
 * view type that onCreateViewHolder inflates into a RewardItemBinding. Binding each row sets the
 * reward, marks the first row as favorite and attaches an ActionClickListener carrying the
 * fragment and that row's reward.
 */
package app.mission

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenveria.tsf.imuse.ui.drawer.mission.RewardListFragment
import com.fenveria.tsf.model.Reward

import app.R
import app.databinding.RewardItemBinding
import app.ui.lists.ActionClickListener

import java.util.ArrayList

class RewardListAdapter(private val fragment: RewardListFragment, private val rewards: ArrayList<Reward>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun getItemViewType(position: Int): Int {
        return R.layout.reward_item
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RewardViewHolder
        val reward = rewards[position]
        val binding = viewHolder.binding
        // Only position 0 is flagged, and the flag is rewritten on every bind so recycled rows
        // drop it.
        binding.setFavorite(position == 0)
        binding.setReward(reward)
        val listener = ActionClickListener(4, fragment, reward)
        binding.rootView.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<RewardItemBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return RewardViewHolder(this, binding)
    }
}
