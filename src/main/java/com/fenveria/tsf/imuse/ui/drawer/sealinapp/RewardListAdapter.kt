package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.imuse.R

/**
 * The reward page's list: a background item is a header row, any other a reward row. Tapping a
 * reward row makes it the view model's [StampMissionData.rewardTarget].
 */
class RewardListAdapter(val context: Context, val viewModel: StampMissionData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<RewardDisplayed>()

    fun addHeader(item: RewardDisplayed) = items.add(item)

    fun addData(item: RewardDisplayed) = items.add(item)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position].isBackground) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.cell_stamp_header else R.layout.reward_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (!item.isBackground) holder.itemView.setOnClickListener { viewModel.rewardTarget = item }
    }
}
