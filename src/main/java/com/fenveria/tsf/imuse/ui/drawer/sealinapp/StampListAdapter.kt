/*
 * Lists a seal's tasks as numbered rows. onCreateViewHolder inflates the mission row layout,
 * checks that five required child views exist, and wraps them in a binding held by a
 * DeleteAnimationListener. onBindViewHolder fills that holder with a position-based number and the
 * task title, and attaches the row's click listener. Rows are read from tasks at each call, so the
 * list should not change without the adapter being notified.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.IconTextBinding4
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.SealTask

/**
 * The seal's tasks on [StampListActivity], one numbered row each, in the seal list's row layout.
 * A row opens the task's detail (FragmentClickListener kind 0).
 */
class StampListAdapter(
    val context: StampListActivity,
    val activity: StampListActivity,
    val tasks: List<SealTask>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stamp_mission, parent, false)
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // the first view that failed, and the exception message reports that view.
        var missingId = R.id.card_view_15d
        if (ViewBindings.findChildViewById<CardView>(view, R.id.card_view_15d) != null) {
            missingId = 2131296929
            val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131296929)
            if (firstImage != null) {
                missingId = R.id.image_view_2ad
                val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_2ad)
                if (secondImage != null) {
                    missingId = R.id.text_view_515
                    val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_515)
                    if (firstText != null) {
                        missingId = R.id.subtitle_view
                        val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle_view)
                        if (secondText != null) {
                            // The binding takes the root as a ConstraintLayout, so a layout with
                            // another root type throws ClassCastException here.
                            return DeleteAnimationListener(this, IconTextBinding4(
                                view as ConstraintLayout, firstImage, secondImage, firstText, secondText, 1))
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount() = tasks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns DeleteAnimationListener
        // holders.
        val h = holder as DeleteAnimationListener
        val task = tasks[position]
        // Rows are numbered from one in the holder's Chinese numerals.
        h.binding.labelOne.text = h.numberText.format((position + 1).toLong())
        h.binding.labelTwo.text = task.ta_title
        // The listener is set anew on every bind, so a recycled holder opens the task it now
        // shows, not the one it showed before.
        h.binding.rootLayout.setOnClickListener(FragmentClickListener(0, task, this, h, activity))
    }
}
