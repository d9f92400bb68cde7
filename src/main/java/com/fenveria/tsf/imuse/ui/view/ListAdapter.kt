/*
 * Binds a list of EventSchedule items into event cards for a RecyclerView, tinting each card with
 * an optional house colour and choosing click handling from the schedule's state. Every row uses
 * one layout, whose resource id doubles as the view type that onCreateViewHolder inflates.
 * onBindViewHolder reads the schedule through the holder's adapter, shows or hides the expired
 * marker, and then attaches a PageClickListener or a DispatchClickListener depending on whether
 * the schedule has a poi_id and whether it has expired.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventSchedule
import app.databinding.EventCardBaseBinding

class ListAdapter(
        val activity: FragmentActivity,
        private val schedules: ArrayList<EventSchedule>,
        private val houseColor: Int?) : RecyclerView.Adapter<ViewHolder>() {
    
    var clickListener:EventDetailItemListener? = null

    override fun getItemCount(): Int {
        return schedules.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the layout id returned by getItemViewType, so this inflates
        // event_schedule_item_home as an EventCardBaseBinding.
        val binding = DataBindingUtil.inflate<EventCardBaseBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return ListItemHolder(this, binding)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_schedule_item_home
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val _holder = holder as ListItemHolder
        val adapter = _holder.adapter
        val schedule = adapter.schedules[position]
        val binding = _holder.binding
        binding.schedule = schedule
        val dotDivider = binding.dotDivider
        val endText = binding.expiredText
        val endIcon = binding.expiredIcon

        // houseColor is fixed per adapter; when it is null no tint is applied and the layout's own
        // colours remain.
        adapter.houseColor?.also {
            binding.iconView.setColorFilter(it)
            binding.titleView.setTextColor(it)
            endIcon.setColorFilter(it)
            endText.setTextColor(it)
            dotDivider.setColorFromParseInt(it)
        }

        // The expired icon and text are shown or hidden on every bind, so a recycled holder never
        // keeps the previous row's state.
        if(schedule.isExpire()) {
            endIcon.visibility = VISIBLE
            endText.visibility= VISIBLE
        } else {
            endIcon.visibility = GONE
            endText.visibility = GONE
        }
        
        //Click Listener Init
        val listener = PageClickListener(adapter, position, 0)
        binding.clickView.setOnClickListener(listener)
        binding.hintView.visibility = VISIBLE
        binding.root.setOnClickListener (null)
        // Three cases: with no poi_id the click area gets no listener; an expired schedule clears
        // it and makes the whole card dispatch code 22 instead; otherwise the detail, click area
        // and divider are shown, the hint is hidden and the click area gets a mode-1
        // PageClickListener.
        if( schedule.poi_id == null) {
            binding.clickView.setOnClickListener (null)
        } else if (schedule.isExpire()) {
            binding.clickView.setOnClickListener (null)
            binding.root.setOnClickListener (androidx.navigation.DispatchClickListener(adapter, 22))
        } else {
            binding.hintView.visibility = GONE
            binding.detailView.visibility = VISIBLE
            binding.clickView.visibility = VISIBLE
            dotDivider.visibility = VISIBLE
            val listener = PageClickListener(adapter, position, 1)
            binding.clickView.setOnClickListener(listener)
            binding.root.setOnClickListener (null)
        }
    }
}
