package com.fenveria.tsf

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.util.GlobalDataUtil
import kotlin.jvm.internal.Ref

/**
 * The app-wide location callback that IMuseumApplication registers once the location settings
 * pass (type 0). While no beacon fixes the position, each fused position becomes the user's.
 */
class ActivityClickListener(val isBeacon: Ref.BooleanRef, val type: Int) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation ?: return
        if (!isBeacon.element) {
            GlobalDataUtil.instance?.userLatLngData?.postValue(LatLng(location.latitude, location.longitude))
        }
    }
}
