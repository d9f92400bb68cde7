/*
 * Acts both as a result callback for direction data and as an IndoorAtlas location listener over
 * one GlobalDataUtil. Successful results post a parsed direction list, while failed results and
 * exceptions post an empty list, so observers of directionData receive a value on every outcome.
 * Each location update is stored, forwarded unless a fixed location is in use, and can trigger a
 * position refresh.
 */
package com.fenveria.tsf.util

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.indooratlas.android.sdk.IALocation
import com.indooratlas.android.sdk.IALocationListener
import com.fenveria.tsf.model.ResultShell

class ImuseHouseInfoViewModel(
    private val mGlobalDataUtil: GlobalDataUtil
) : ResultCallback, IALocationListener {
    override fun onResult(resultShell: ResultShell) {
        if (resultShell.result) {
            val rawData = AppUtils.getGson().toJson(resultShell.data)
            // directionData holds a LiveData in its value, so the list is posted to that inner
            // LiveData.
            mGlobalDataUtil.directionData.value.postValue(
                AppUtils.getGson().fromJson(
                    rawData,
                    NearByDirectionTypeToken().type
                )
            )
        } else com.google.protobuf.SharedHelpers.postEmptyList(mGlobalDataUtil.directionData.value as androidx.lifecycle.MediatorLiveData<Any>)

    }

    override fun onError(e: Exception) {

        when {

            else -> com.google.protobuf.SharedHelpers.postEmptyList(mGlobalDataUtil.directionData.value as androidx.lifecycle.MediatorLiveData<Any>)
        }
    }

    override fun onLocationChanged(location: IALocation) {
        // targetLatLngData is null before any fix has been delivered, so the timer starts on the
        // first update.
        if (mGlobalDataUtil.targetLatLngData.value == null)
            mGlobalDataUtil.startTimer()
        mGlobalDataUtil.targetLatLngData
            .postValue(LatLng(location.latitude, location.longitude))
        mGlobalDataUtil.lastIndoorLocation = location
        // When useFixedLocation is set, the fix is still recorded above but is not passed on to
        // GlobalDataUtil.onLocationChanged.
        if (!MapConfig.useFixedLocation) {
            GlobalDataUtil.onLocationChanged(mGlobalDataUtil, location)
        }
        if (MapConfig.autoRefresh)
            mGlobalDataUtil.updatePosInfo()
    }

    override fun onStatusChanged(providerName: String?, status: Int, extras: Bundle?) {}
}
