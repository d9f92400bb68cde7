package com.fenveria.tsf

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.util.GlobalDataUtil

/** Posts each new device location to util: the fix itself and the user's position. */
class LocationUpdateCallback(val util: GlobalDataUtil, val kind: Int) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        util.locationData.postValue(location)
        util.userLatLngData.postValue(LatLng(location.latitude, location.longitude))
    }
}
