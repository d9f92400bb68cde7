/*
 * Shows schedules as cards tinted with textColor and marks expired ones. It also decides what the
 * point view and the whole card do when tapped. Schedules without a poi_id get no tap action.
 * Expired ones send card taps to DatePickerDismissListener(5). The rest let the point view report
 * through ClickListener with kind 1.
 */
package adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.EventCardBaseBinding
import app.event.EventItemClickHandler
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DatePickerDismissListener
import com.fenveria.tsf.model.EventSchedule
import com.fenveria.tsf.util.GlobalDataUtil

class PoiScheduleAdapter(private val schedules: ArrayList<EventSchedule>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var listener: EventItemClickHandler? = null
    /**
     * This is a val set to Color.BLACK, so the null check in onBindViewHolder always passes and
     * every row is tinted black.
     */
    val textColor: Int? = Color.BLACK;

    override fun getItemCount(): Int {
        return schedules.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_schedule_item_home
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<EventCardBaseBinding>(
            inflater, viewType,
            parent, false
        )
        return RowHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val adapter = (holder as RowHolder).rowListener
        val schedule = adapter.schedules[position]
        val binding = holder.binding
        binding.schedule = schedule

        val expireText = binding.expireText
        val expireIcon = binding.expireIcon

        val c = adapter.textColor
        // The same color goes to the schedule icon and text and to the expire icon and text.
        if (c != null) {
            binding.scheduleIcon.setColorFilter(c)
            binding.scheduleText.setTextColor(c)
            expireIcon.setColorFilter(c)
            expireText.setTextColor(c)
        }

        // Both branches set visibility, so a recycled card never keeps the expire marks of an
        // earlier schedule.
        if (schedule.isExpire()) {
            expireIcon.visibility = View.VISIBLE
            expireText.visibility = View.VISIBLE
        } else {
            expireIcon.visibility = View.GONE
            expireText.visibility = View.GONE
        }

        binding.dividerView.setColor(GlobalDataUtil.instance!!.houseTypeIconRes)

        val point = binding.pointView
        point.setOnClickListener(ClickListener(adapter, position, 0))
        // poi_id is checked before expiry, so an expired schedule without a poi_id gets no card
        // action at all.
        if (schedule.poi_id == null) {
            point.setOnClickListener(null)
            binding.root.setOnClickListener(null)
        } else if( schedule.isExpire() ){
            point.setOnClickListener(null)
            binding.root.setOnClickListener(DatePickerDismissListener(5))
        } else {
            // Only a non-expired schedule with a poi_id gets a tappable point; ClickListener
            // receives the adapter, the position and kind 1.
            point.setOnClickListener(ClickListener(adapter, position, 1))
            binding.root.setOnClickListener(null)
        }
    }
}
