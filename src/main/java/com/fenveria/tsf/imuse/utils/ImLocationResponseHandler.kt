/*
 * Turns fused outdoor fixes, indoor SDK positions and route responses into updates on the shared
 * ImGlobalDataUtil. Each fused fix refreshes pointOnPath, and indoor positions decide hasFix and
 * the current floor. Both feed locationLiveData, which shows the indoor position while hasFix is
 * true and falls back to pointOnPath when it turns false. Route data, or the empty-list path on
 * failure, goes to routeLiveData.
 */
package com.fenveria.tsf.imuse.utils

import android.os.Bundle
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.protobuf.SharedHelpers
import com.indooratlas.android.sdk.IALocation
import com.indooratlas.android.sdk.IALocationListener
import com.indooratlas.android.sdk.IARegion
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.util.MapConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the Retrofit callback for route requests, the indoor location listener and the
 * continuous fused location callback. Every value of type takes the same branch.
 */
class ImLocationResponseHandler(
    val globalData: ImGlobalDataUtil,
    val type: Int
) : LocationCallback(), Callback<Any>, IALocationListener {

    /** Each fused update is written back like the first fix in OneShotLocationCallback. */
    override fun onLocationResult(locationResult: LocationResult) {
        // Uses the latest location of the batch, and a result without one posts nothing.
        val loc = locationResult.lastLocation ?: return
        globalData.fusedLocationLiveData.value.postValue(loc)
        // pointOnPath is stored even while an indoor fix is held, so onLocationChanged can repost
        // it when the fix is lost.
        globalData.pointOnPath = LatLng(loc.latitude, loc.longitude)
        // The outdoor position is posted only without an indoor fix.
        if (!globalData.hasFix && !MapConfig.useFixedLocation) {
            globalData.locationLiveData.postValue(globalData.pointOnPath)
        }
    }

    /**
     * Network or conversion errors take the same path as an unsuccessful response in onResponse.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (type) {
            else -> SharedHelpers.postEmptyList(globalData.routeLiveData)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            else -> {
                // A request only counts as a success when it is successful and has a body.
                // Anything else is passed to SharedHelpers.postEmptyList with routeLiveData.
                if (response.isSuccessful && response.body() != null) {
                    // The casts require the body to be an IMuseResponse and its data an ArrayList,
                    // and any other type throws instead of reaching the else path. A null data
                    // field posts nothing, so routeLiveData keeps its previous value.
                    val iMuseResponse = response.body() as IMuseResponse<*>?
                    iMuseResponse?.let {
                        val result = it.data as ArrayList<*>?
                        result?.let { nodes ->
                            globalData.routeLiveData.postValue(nodes)
                        }
                    }
                } else {
                    SharedHelpers.postEmptyList(globalData.routeLiveData)
                }
            }
        }
    }

    /**
     * 室内定位回调
     */
    override fun onLocationChanged(location: IALocation) {
        globalData.apply {
            // Every indoor position is mirrored here when the holder value is set, before and
            // regardless of the fixed-location check.
            gmsLocationLiveData.value?.let {
                val latlng = LatLng(location.latitude, location.longitude)
                gmsLocationLiveData.value?.postValue(latlng)
            }
            currentLocation = location
            if (MapConfig.useFixedLocation == false) {
                val region: IARegion? = location.region
                var updateData = false
                var shouldUpdateMap = false
                region?.floorPlan?.let { plan ->
                    val planId = plan.id
                    var regionName = HouseType.TSF.toString()
                    // return@forEach only ends the inner lambda for one floor, so scanning goes on
                    // and the last region with a matching plan_id wins. With no match, regionName
                    // stays the TSF default.
                    regionMap.forEach {
                        val regionKey = it.key
                        val floorList = it.value
                        floorList.forEach {
                            if (it.plan_id == planId) {
                                regionName = regionKey
                                return@forEach
                            }
                        }
                    }
                    if (regionName != HouseType.TSF.toString()) {
                        updateData = true
                    }
                    // Example: a plan found under a non-TSF region with floorLevel 3 gives 3, and
                    // an unmatched plan gives 1.
                    val floorLevel = if (regionName == HouseType.TSF.toString()) {
                        1
                    } else {
                        plan.floorLevel
                    }
                    // The floor is posted only on a change or when beaconLiveData has no value
                    // yet. For example, stored 3 and new 3 posts nothing, while stored 3 and new 2
                    // posts 2.
                    beaconLiveData.value?.let {
                        if (it != floorLevel) {
                            shouldUpdateMap = true
                        }
                    } ?: let {
                        shouldUpdateMap = true
                    }
                    if (shouldUpdateMap) {
                        beaconLiveData.postValue(floorLevel)
                    }
                }
                if (updateData) {
                    if (hasFix == false) {
                        hasFix = true
                    }
                    val latLng = LatLng(location.latitude, location.longitude)
                    locationLiveData.postValue(latLng)
                }
                else {
                    // A position with no region, no floor plan or no matching region counts as
                    // unmatched. The first unmatched one clears hasFix and restores the last
                    // outdoor point, and later ones post nothing until a match sets hasFix again.
                    if (hasFix == true) {
                        hasFix = false
                        pointOnPath?.let {
                            locationLiveData.postValue(it)
                        }
                    }
                }
            }
            // Runs on every indoor position, even when useFixedLocation skipped the updates above.
            if (MapConfig.autoRefresh) {
                publishPosInfo()
            }
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
