package app.dispatch

import adapters.EventHolder
import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import app.event.DispatchAction
import app.reward.RewardViewModel
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.model.Souvenir
import com.fenveria.tsf.ui.trafficinfo.TrafficInfoViewModel
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.ResultCallback
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Answers to requests and loads, by kind: 1 the rewards of get_mission, 14 the places that sell a
 * souvenir, 15 the souvenir list, 17 a house's traffic routes (get_info), 29 an event row's picture.
 * Kind 24 carries a library found in an APK (zipFile, zipEntry).
 */
class TypedHandler(val kind: Int, val first: Any?, val second: Any?) : ResultCallback, BitmapCallback {
    constructor(kind: Int, flag: Boolean) : this(kind, flag, null)

    var zipFile: ZipFile? = null
    var zipEntry: ZipEntry? = null

    override fun onResult(resultShell: ResultShell) {
        if (!resultShell.result) return
        val gson = AppUtils.getGson()
        val json = gson.toJson(resultShell.data)
        when (kind) {
            1 -> {
                val rewards: ArrayList<Reward> = gson.fromJson(json, object : TypeToken<ArrayList<Reward>>() {}.type)
                @Suppress("UNCHECKED_CAST")
                ((first as RewardViewModel).lazyZone.value as MediatorLiveData<Any?>).postValue(rewards)
            }
            14 -> {
                // The answer lists the ids of the places; those the loaded floors know are kept.
                val ids: List<Map<String, Any?>> = gson.fromJson(json, object : TypeToken<List<Map<String, Any?>>>() {}.type)
                @Suppress("UNCHECKED_CAST")
                val pois = first as ArrayList<Any>
                // The page reads the list on the main thread, so it is filled there.
                AppUtils.runOnMain {
                    pois.clear()
                    for (item in ids) {
                        val id = (item["ap_id"] as Number?)?.toInt() ?: continue
                        GlobalDataUtil.getInstance().findPoi(id)?.let { pois.add(it) }
                    }
                }
            }
            15 -> {
                val gifts: ArrayList<Souvenir> = gson.fromJson(json, object : TypeToken<ArrayList<Souvenir>>() {}.type)
                (first as MediatorLiveData<Any?>).postValue(gifts)
            }
            17 -> {
                val info: Map<String, String> = gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
                // One route row per transport type, in the answer's order: (icon, label, its page);
                // a type not listed shows as the car.
                val rows = ArrayList<Any>(info.map { (type, page) ->
                    val (icon, label) = TRANSPORT[type] ?: (R.drawable.ic_tranport_car to R.string.btn_car)
                    Triple(icon, MuseumUiUtil.getString(label), page)
                })
                TrafficInfoViewModel.cache[(second as HouseType?).toString()] = rows
                @Suppress("UNCHECKED_CAST")
                ((first as TrafficInfoViewModel).liveDataLazy.value as MediatorLiveData<Any?>).postValue(rows)
            }
        }
    }

    override fun onError(e: Exception) {}

    override fun onBitmapReady(bitmap: Bitmap) {
        val holder = first as EventHolder
        // A recycled row that now shows another event keeps its own picture.
        if (holder.itemView.tag == second) {
            holder.binding.setBitmap(bitmap)
            AppUtils.runOnMain(DispatchAction(holder, 26))
        }
    }

    override fun onLoadFailed(exc: Exception) {}

    companion object {
        /** A traffic info type's icon and label. */
        private val TRANSPORT = mapOf(
            "bus" to (R.drawable.ic_tranport_bus to R.string.btn_bus),
            "bike" to (R.drawable.ic_transport_bike to R.string.btn_bike),
            "railway" to (R.drawable.ic_transport_railway to R.string.btn_railway),
            "highspeedrail" to (R.drawable.ic_transport_highspeedrail to R.string.btn_highspeedrail),
            "parking" to (R.drawable.ic_transport_parking to R.string.btn_parking),
            "public_transportation" to (R.drawable.ic_transport_publictransport to R.string.btn_pubtrans)
        )
    }
}
