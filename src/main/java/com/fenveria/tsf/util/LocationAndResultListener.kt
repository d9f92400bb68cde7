/*
 * Serves a GlobalDataUtil in two roles. As a ResultCallback it turns a server response into a
 * typed list: mode 0 posts events to eventListData and any other mode posts categories to
 * categoryListData, both only when response.result is true. As an IndoorAtlas location listener it
 * publishes each fix as a LatLng and as the last indoor location. Depending on MapConfig, it also
 * hands the fix on and refreshes position info.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.model.Event

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.indooratlas.android.sdk.IALocation
import com.indooratlas.android.sdk.IALocationListener
import com.fenveria.tsf.model.ResultShell

class LocationAndResultListener(
    val inst: GlobalDataUtil,
    val mode: Int
) : ResultCallback, IALocationListener {

    override fun onResult(response: ResultShell) {
        when (mode) {
            0 -> {
                val gson = AppUtils.getGson()
                // The untyped data is serialized back to JSON so Gson can parse it again into the
                // element type named by the TypeToken.
                val jsonData = gson.toJson(response.data)
                if (response.result) {
                    val eventList: List<Event> = gson.fromJson(jsonData, AllEventTypeToken().type)
                    inst.eventListData.postValue(eventList)
                }
            }
            else -> {
                if (response.result) {
                    val gson = AppUtils.getGson()
                    val jsonData = gson.toJson(response.data)
                    if (response.result) {
                        val listType = PoiCategoryTypeToken().type
                        val categoryList: ArrayList<Any> =
                            gson.fromJson<ArrayList<Any>>(jsonData, listType)
                        inst.categoryListData.postValue(categoryList)
                    }
                }
            }
        }
    }

    override fun onError(exception: Exception) {
    }

    override fun onLocationChanged(location: IALocation) {
        // A null target means no fix has been published yet, so the first fix starts the timer.
        if (inst.targetLatLngData.value == null) {
            inst.startTimer()
        }

        LatLng(
            location.latitude,
            location.longitude
        ).apply {
            inst.targetLatLngData.postValue(this)
        }

        inst.lastIndoorLocation = location

        when {
            !MapConfig.useFixedLocation -> {
                GlobalDataUtil.onLocationChanged(inst, location)
            }
        }

        if (MapConfig.autoRefresh) {
            inst.updatePosInfo()
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
