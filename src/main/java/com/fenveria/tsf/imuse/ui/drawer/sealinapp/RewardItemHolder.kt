package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealRewardStatus
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.google.android.material.datepicker.PositionalBinding

/**
 * This adapter serves [StampRewardListFragment]: one row per (reward status, seal) pair. A row
 * becomes clickable once the user's status for its seal arrives as a (ss_id, status) payload.
 */
class RewardItemHolder(
    val fragment: StampRewardListFragment,
    val context: Context?,
    val items: List<Pair<SealRewardStatus, Seal>>
) : RecyclerView.Adapter<CameraProviderFutureListener>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraProviderFutureListener {
        // The reward row of SealRewardAdapter: the seal name, reward name and quantity.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reward_remain, parent, false)
        var missingId = R.id.text_view_535
        val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_535)
        if (firstText != null) {
            missingId = R.id.text_view_548
            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_548)
            if (secondText != null) {
                missingId = R.id.text_view_549
                val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_549)
                if (thirdText != null) {
                    return CameraProviderFutureListener(this,
                        PositionalBinding(view as ConstraintLayout, firstText, secondText, thirdText, null, null, null, null, 5))
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: CameraProviderFutureListener, position: Int) {
        // A recycled row takes no click until this row's status arrives.
        holder.itemView.setOnClickListener(null)
        val context = context ?: return
        val item = items[position]
        (holder.binding.c as TextView).text = item.second.ss_name
        (holder.binding.d as TextView).text = context.getString(R.string.reward_name_format, item.first.trw_name)
        (holder.binding.e as TextView).text = context.getString(R.string.reward_qty_format, item.first.trw_qty.toString())
    }

    override fun onBindViewHolder(holder: CameraProviderFutureListener, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
        // The (ss_id, status) payload from StampRewardStateObserver: a click submits that seal's task.
        val payload = payloads.lastOrNull() as? Pair<*, *> ?: return
        holder.itemView.setOnClickListener(ClickActionListener(payload, 3, fragment, this))
    }
}
