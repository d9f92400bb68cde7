package com.fenveria.tsf

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.fenveria.tsf.util.GlobalDataUtil

/** Posts each new device location to util's location data. */
class LocationUpdateCallback(val util: GlobalDataUtil, val kind: Int) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { util.locationData.postValue(it) }
    }
}
