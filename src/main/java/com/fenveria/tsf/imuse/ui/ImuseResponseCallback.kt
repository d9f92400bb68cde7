/*
 * Converts Retrofit results into LiveData posts, in the same kind-switched way as the other data
 * callback but with different kinds. Kinds 2, 4 and 6 are session checks. They post nothing on
 * success or on network failure, and otherwise call AppNavigator.logout and post true. POI (8)
 * walks the floor list three times. It links each event to its poi, then collects event ids that
 * occur more than once. Last, it renames those events with their first schedule address or their
 * poi name. Kind 9 turns a JSON object into icon, label and value triples, and any unlisted kind
 * posts a sorted list.
 */
package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.parser.moshi.SortOrderComparator
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.Privacy
import com.fenveria.tsf.imuse.api.bean.SciAbout
import com.fenveria.tsf.imuse.api.bean.SealTaskQR
import com.fenveria.tsf.model.EventSchedule
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.util.MuseumUiUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImuseResponseCallback(
        private val liveData: MutableLiveData<Any>,
        private val kind: Int)
    : Callback<Any> {

    companion object {
        /**
         * Names kind 8, the floor and poi list request.
         */
        const val POI = 8
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        when (kind) {
            0 -> {
                Gson().toJson(response.body())
                if (response.isSuccessful && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as SciAbout?)
                } else {
                    liveData.postValue(null)
                }
            }
            1 -> {
                Gson().toJson(response.body())
                if (response.isSuccessful && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as List<*>?)
                } else {
                    liveData.postValue(null)
                }
            }
            2 -> {
                // On success this branch is empty, so observers see no post.
                if (response.isSuccessful && (response.body() as IMuseResponse<*>?)?.result == "true") {
                } else {
                    // logout runs before true is posted, so an observer acting on true finds the
                    // logout already started.
                    AppNavigator.logout()
                    liveData.postValue(true)
                }
            }
            3 -> {
                if (response.isSuccessful && response.body() != null) {
                    // firstOrNull makes an empty list post null rather than throw.
                    val iMuseResponse = response.body() as IMuseResponse<*>?
                    val list = iMuseResponse?.data as List<*>?
                    liveData.postValue(list?.firstOrNull() as Privacy?)
                } else {
                    liveData.postValue(null)
                }
            }
            4 -> {
                if (response.isSuccessful && (response.body() as IMuseResponse<*>?)?.result == "true") {
                } else {
                    AppNavigator.logout()
                    liveData.postValue(true)
                }
            }
            5 -> {
                Gson().toJson(response.body())

                if ((response.body() as IMuseResponse<*>?)?.result == "true") {
                    liveData.postValue(IMuseumApplication.instance?.getString(R.string.toast_sign_up_success))
                } else {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.error_message)
                }
            }
            6 -> {
                if (response.isSuccessful && (response.body() as IMuseResponse<*>?)?.result == "true") {
                } else {
                    AppNavigator.logout()
                    liveData.postValue(true)
                }
            }
            7 -> {
                if (response.isSuccessful && response.body() != null) {

                    // The cast throws ClassCastException if data is not a SciAbout-like SealTaskQR
                    // value.
                    val data = (response.body() as IMuseResponse<*>?)?.data as SealTaskQR?
                    liveData.postValue(data)
                    Gson().toJson(data)
                } else {
                    liveData.postValue(null)
                }
            }
            POI -> {
                Gson().toJson(response.body())
                if (response.isSuccessful && response.body() != null) {

                    val iMuseResponse = response.body() as IMuseResponse<*>?
                    val data = iMuseResponse?.data as List<Floor>?
                    data?.forEach { floor ->
                        floor.pois.forEach { poi ->
                            poi.floorName = floor.name
                            // Each event gets its poi id and the poi distance converted with
                            // toInt, and a null distance stays null.
                            poi.event.forEach { event ->
                                event.pId = poi.id
                                event.distance = poi.distance?.toInt()
                            }
                        }
                    }
                    // Event ids that occur more than once across all pois
                    val duplicated = mutableListOf<Int>()
                    // dic keeps each id on first sight, and duplicated gets one entry per later
                    // sighting. Example: e_id 5 on three pois gives dic [5] and duplicated [5, 5].
                    // A null e_id makes the !! throw.
                    val dic = mutableListOf<Int>()
                    data?.forEach { floor ->
                        floor.pois.forEach { poi ->
                            poi.floorName = floor.name
                            poi.event.forEach { event ->
                                if (dic.contains(event.e_id).not()) {
                                    dic.add(event.e_id!!)
                                } else {
                                    duplicated.add(event.e_id!!)
                                }
                            }
                        }
                    }

                    data?.forEach { floor ->
                        floor.pois.forEach { poi ->
                            poi.floorName = floor.name
                            poi.event.forEach { event ->
                                if (duplicated.contains(event.e_id)) {
                                    if (poi.name!=null && event.title!=null){
                                        // Example: title Tour with schedule[0].addr Hall A becomes
                                        // Tour(Hall A). With an empty schedule the title becomes
                                        // the poi name. Nothing changes unless both the poi name
                                        // and the title are non-null.
                                        var tmp = if (event.schedule.size > 0) {
                                            event.title + "(" + (event.schedule[0] as EventSchedule).addr + ")"
                                        } else {
                                            poi.name
                                        }
                                        if (tmp!=null) {
                                            event.title = tmp
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The same floor list is posted after being changed in place.
                    liveData.postValue(data)
                } else {
                    liveData.postValue(null)
                }
            }
            9 -> {
                if (response.isSuccessful && response.body() != null) {
                    val objectMapList: MutableList<Triple<Int, String, Any>> = mutableListOf()
                    val gson = Gson()
                    val data = (response.body() as IMuseResponse<*>?)?.data as JsonElement?
                    val map: Map<String, Any>? = gson.fromJson(gson.toJson(data), object : TypeToken<Map<String, Any>>() {}.type)
                    // map!! throws NullPointerException when data is null, because the JSON then
                    // reads back as null.
                    map!!.forEach {
                        objectMapList += Triple(
                                when (it.key) {
                                    "bus" -> {
                                        R.drawable.ic_tranport_bus
                                    }
                                    "bike" -> {
                                        R.drawable.ic_transport_bike
                                    }
                                    "railway" -> {
                                        R.drawable.ic_transport_railway
                                    }
                                    "highspeedrail" -> {
                                        R.drawable.ic_transport_highspeedrail
                                    }
                                    "parking" -> {
                                        R.drawable.ic_transport_parking
                                    }
                                    "public_transportation" -> {
                                        R.drawable.ic_transport_publictransport
                                    }
                                    else -> {
                                        // Any key not listed here, for example taxi, gets the car
                                        // icon, and the second when below gives it the car label.
                                        R.drawable.ic_tranport_car
                                    }

                                },
                                when (it.key) {
                                    "bus" -> {
                                        MuseumUiUtil.getString(R.string.btn_bus)
                                    }
                                    "bike" -> {
                                        MuseumUiUtil.getString(R.string.btn_bike)
                                    }
                                    "railway" -> {
                                        MuseumUiUtil.getString(R.string.btn_railway)
                                    }
                                    "highspeedrail" -> {
                                        MuseumUiUtil.getString(R.string.btn_highspeedrail)
                                    }
                                    "parking" -> {
                                        MuseumUiUtil.getString(R.string.btn_parking)
                                    }
                                    "public_transportation" -> {
                                        MuseumUiUtil.getString(R.string.btn_pubtrans)
                                    }
                                    else -> {
                                        MuseumUiUtil.getString(R.string.btn_car)
                                    }
                                },
                                it.value
                        )
                    }
                    // Example: {"bus": x, "parking": y} posts [(bus icon, bus label, x), (parking
                    // icon, parking label, y)].
                    liveData.postValue(objectMapList)
                } else {
                    liveData.postValue(null)
                }
            }
            else -> {
                Gson().toJson(response.body())
                if (response.isSuccessful && response.body() != null) {
                    // Any unlisted kind posts the list sorted with SortOrderComparator(9). sortedWith returns a
                    // new list and leaves data unchanged.
                    val data = (response.body() as IMuseResponse<*>?)?.data as List<Any?>?
                    liveData.postValue(data?.sortedWith(SortOrderComparator(9)))
                } else {
                    liveData.postValue(null)
                }
            }
        }

    }

    /**
     * On network failure, the session kinds 2, 4 and 6 post nothing, kind 5 posts the cancel text,
     * and every other kind posts null.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            0 -> {
                liveData.postValue(null)
            }
            1 -> {
                liveData.postValue(null)
            }
            2 -> {
            }
            3 -> {
                liveData.postValue(null)
            }
            4 -> {
            }
            5 -> {
                liveData.postValue(IMuseumApplication.instance?.getString(R.string.toast_fb_id_access_auth_cancel))
            }
            6 -> {
            }
            7 -> {
                liveData.postValue(null)
            }
            POI -> {
                liveData.postValue(null)
            }
            9 -> {
                liveData.postValue(null)
            }
            else -> {
                liveData.postValue(null)
            }
        }
    }
}
