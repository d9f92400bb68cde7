package com.fenveria.tsf.imuse.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import androidx.lifecycle.LifecycleObserver
import com.fenveria.tsf.util.GlobalDataUtil
import kotlin.jvm.internal.Ref

/**
 * Once the device's location settings satisfy request, a one-shot callback of the same kind takes
 * the first fix on the main looper and then starts the continuous updates. kind 0 serves an
 * ImGlobalDataUtil, kinds 1 and 2 a GlobalDataUtil.
 */
class LocationSettingsHandler(
    val util: LifecycleObserver,
    val activity: Activity,
    val request: LocationRequest,
    val kind: Int
) : Function1<Any?, Any?> {
    @SuppressLint("MissingPermission")
    override fun invoke(response: Any?): Any? {
        LocationServices.getFusedLocationProviderClient(activity)
            .requestLocationUpdates(request, OneShotLocationCallback(Ref.BooleanRef(), util, activity, kind), Looper.getMainLooper())
        (util as? GlobalDataUtil)?.isLocationRequested = true
        return Unit
    }
}
