/*
 * Shows one row per pair of reward status and seal, with the seal's name and the reward's name and
 * quantity formatted from string resources. onCreateViewHolder inflates the row layout and wraps
 * its three text views in a BaseListBinding that also holds this adapter. onBindViewHolder then
 * reads the item back through that adapter reference.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.database.ExecutorDispatcher as TextRowBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealRewardStatus

class SealRewardAdapter(
    private val context: Context?,
    private val items: List<Pair<SealRewardStatus, Seal>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size
    /**
     * If the adapter was built with a null context, nothing is written, so a recycled row keeps
     * whatever text it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseListBinding).apply {
            adapter.context?.let {
                val item = adapter.items[position]
                (dispatcher.owner as TextView).text = item.second.ss_name
                (dispatcher.source as TextView).text = it.getString(R.string.reward_name_format, item.first.trw_name)
                (dispatcher.target as TextView).text = it.getString(R.string.reward_qty_format, item.first.trw_qty.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reward_remain, parent, false)
        // The row layout's root must be a ConstraintLayout, or this cast throws before any lookup.
        val layout = view as ConstraintLayout
        // Looks up the row's three text views and reports the first one that is missing.
        var missingId = R.id.text_view_535
        val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_535)
        if (firstText != null) {
            missingId = R.id.text_view_548
            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_548)
            if (secondText != null) {
                missingId = R.id.text_view_549
                val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_549)
                if (thirdText != null) {
                    return BaseListBinding(this, TextRowBinding(layout, firstText, secondText, thirdText, 5))
                }
            }
        }
        // missingId always names the last lookup tried, so the message reports the first text view
        // absent from item_reward_remain.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
