/*
 * Binds EventSchedule rows for ImGoogleMapFragment through data binding, with one layout whose
 * resource id also serves as the view type. onBindViewHolder reads each schedule through the
 * holder's adapter reference, colours the point divider from the shared GlobalDataUtil house type,
 * and then chooses which part of the row reacts to clicks. Expired schedules send taps on the
 * whole row to ImGoogleMapClickListener. Other schedules send taps on the second card to
 * ScheduleClickListener.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventSchedule
import com.fenveria.tsf.util.GlobalDataUtil
import app.databinding.EventScheduleBinding
import app.delegate.CallbackDispatcher

class EventScheduleAdapter(val fragment: ImGoogleMapFragment,
                           val schedules: ArrayList<EventSchedule>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: CallbackDispatcher? = null

    override fun getItemCount(): Int =  schedules.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        val viewHolder = holder as ItemViewHolder
        val adapter = viewHolder.adapter
        val schedule = adapter.schedules[position]

        viewHolder.binding.run {
            setSchedule(schedule)

            // Tile divider color
            if (GlobalDataUtil.instance == null) {
                // Creates the shared instance on first use, so the !! on the next line does not
                // fail on the first bind.
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val util = GlobalDataUtil.instance!!
            pointDivider.setColor(GlobalDataUtil.houseTypeIconRes(util))
            secondCardView.visibility = View.INVISIBLE

            // Expired: only the row reacts to clicks
            if (schedule.isExpire()) {
                secondCardView.visibility = View.VISIBLE
                // Holders are recycled, so each branch sets one listener and clears the other;
                // otherwise a row could keep the click target of an earlier schedule.
                secondCardView.setOnClickListener(null)
                root.setOnClickListener(ImGoogleMapClickListener(adapter.fragment,
                        3))
            }
            // Show and enable action
            else {
                secondCardView.visibility = View.VISIBLE
                // The listener gets the adapter and row position so it can look up the tapped
                // schedule.
                secondCardView.setOnClickListener(ScheduleClickListener(
                        adapter,
                        position,
                        1
                ))
                root.setOnClickListener(null)
            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType, so it is passed directly as the layout to
     * inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): RecyclerView.ViewHolder = ItemViewHolder(this,
            DataBindingUtil.inflate<EventScheduleBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun getItemViewType(position: Int): Int = R.layout.im_event_schedule_item
}
