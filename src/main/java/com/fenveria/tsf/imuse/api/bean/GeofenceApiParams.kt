package com.fenveria.tsf.imuse.api.bean

import com.fenveria.tsf.IMuseumApplication

class GeofenceApiParams(var lat: Double? = null, var lng: Double? = null, deviceId: String? = null) : BaseApiParams() {
    /**
     * Set once at construction from IMuseumApplication.deviceId.
     */
    var device_id: String? = IMuseumApplication.deviceId
}
