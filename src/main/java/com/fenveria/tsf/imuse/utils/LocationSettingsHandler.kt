package com.fenveria.tsf.imuse.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.fenveria.tsf.util.GlobalDataUtil

/**
 * Once the device's location settings satisfy request, location updates start for util on the
 * main looper. kind 1 comes from any screen, kind 2 from the main screen; both start the same way.
 */
class LocationSettingsHandler(
    val util: GlobalDataUtil,
    val activity: Activity,
    val request: LocationRequest,
    val kind: Int
) : Function1<Any?, Any?> {
    @SuppressLint("MissingPermission")
    override fun invoke(response: Any?): Any? {
        LocationServices.getFusedLocationProviderClient(activity)
            .requestLocationUpdates(request, util.locationCallback, Looper.getMainLooper())
        util.isLocationRequested = true
        return Unit
    }
}
