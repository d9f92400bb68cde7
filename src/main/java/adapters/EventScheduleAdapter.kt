/*
 * Shows event schedules and decides, for each row, whether cardTwo is visible and what tapping it
 * reports. Expired schedules show the card with no tap action and send row taps to
 * DatePickerDismissListener(4). For other schedules that have an es_id, a put request looks up a
 * related ap_id. The answer is applied on the main thread only if the card's tag still names the
 * same schedule. A tap then reports the position and that ap_id to listener through
 * onIndexedValue.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.EventScheduleBinding3
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DatePickerDismissListener
import com.fenveria.tsf.model.EventSchedule
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.util.ResultCallback
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil

class EventScheduleAdapter(private val schedules: ArrayList<EventSchedule>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: IndexedCallback? = null

    override fun getItemCount(): Int {
        return schedules.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_schedule_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataBinding: EventScheduleBinding3 =
            DataBindingUtil.inflate(inflater, viewType, parent, false)
        return TagHolder(this, dataBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val adapter = (holder as TagHolder).tagListener
        val eventSchedule = adapter.schedules[position]

        val binding = holder.binding
        binding.setEventSchedule(eventSchedule)

        binding.setHouseType(GlobalDataUtil.instance!!.houseType)
        binding.dividerView.setColor(GlobalDataUtil.instance!!.houseTypeIconRes)

        // This listener reporting 4 is set on every bind. The expired and missing-es_id branches
        // below clear it, and a matching answer replaces it, so it stays only while a lookup is
        // pending.
        holder.binding.cardTwo.setOnClickListener { v ->
            adapter.listener!!.onIndexedValue(position, 4)
        }
        // Starts hidden on every bind so a recycled holder does not show the previous row's card
        // while the lookup below is pending. The tag names the row an answer belongs to.
        holder.binding.cardTwo.visibility = View.INVISIBLE
        holder.binding.cardTwo.tag = eventSchedule

        if (eventSchedule.isExpire()) {
            holder.binding.cardTwo.visibility = View.VISIBLE
            holder.binding.cardTwo.setOnClickListener(null)
            holder.binding.root.setOnClickListener(DatePickerDismissListener(4))
        } else {
            // Clears a row listener that an expired schedule may have left on this recycled
            // holder.
            holder.binding.root.setOnClickListener(null)
            val esId = eventSchedule.es_id
            if (esId != null) {

                val es_id = esId.toInt()

                val callback = object : ResultCallback {
                  // A failed request goes through onResult with a new ResultShell, so both
                  // outcomes reach the same main-thread update.
                  override fun onError(e: Exception) = onResult(ResultShell())

                  override fun onResult(apiResult: ResultShell) {
                    var ap_id: Int? = null
                    if (apiResult.result) {
                        // data is serialized back to JSON and read as a String-to-Double map. For
                        // example, {"ap_id": 12} gives 12.0, and toInt makes it 12. A missing key
                        // leaves ap_id null.
                        val data = AppUtils.getGson().toJson(apiResult.data)
                        // Null data serializes to the text null, which fromJson reads back as
                        // null, so the res check below covers it.
                        if (data.isNotEmpty()) {
                            val res = AppUtils.getGson().fromJson<HashMap<String, Double?>>(data, object : TypeToken<HashMap<String, Double?>>() {}.type)
                            if (res != null) {
                                ap_id = res["ap_id"]?.toInt()
                            }
                        }
                    }

                    // Answers come on a worker thread; the row is changed on the main one.
                    AppUtils.runOnMain {
                    // If the holder was rebound to another schedule in the meantime, this answer
                    // is dropped and the newer bind's own request decides the card.
                    if (holder.binding.cardTwo.tag !== eventSchedule) return@runOnMain Unit
                    if (ap_id != null) {
                        holder.binding.cardTwo.visibility = View.VISIBLE
                        // The click reports the ap_id from this answer together with the position
                        // captured by the bind that sent the request.
                        holder.binding.cardTwo.setOnClickListener { v ->
                            adapter.listener!!.onIndexedValue(
                                position,
                                ap_id
                            )
                        }
                    } else {
                        holder.binding.cardTwo.visibility = View.INVISIBLE
                        holder.binding.cardTwo.setOnClickListener(null)
                    }
                    }
                  }
                }

                // Sent on each bind of a non-expired row with an es_id, so scrolling back to a row
                // asks again.
                AppUtils.sendPutRequest(
                    "get_event_schedule_relation_ap_id", hashMapOf(
                        "es_id" to es_id.toString()
                    ), callback)

            } else {
                // Without an es_id there is no lookup, and the card stays hidden with no tap
                // action.
                holder.binding.cardTwo.visibility = View.INVISIBLE
                holder.binding.cardTwo.setOnClickListener(null)
            }
        }
    }
}
