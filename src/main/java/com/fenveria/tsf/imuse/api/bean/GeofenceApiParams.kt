package com.fenveria.tsf.imuse.api.bean

import com.fenveria.tsf.IMuseumApplication

class GeofenceApiParams(var lat: Double? = null, var lng: Double? = null, deviceId: String? = null) : BaseApiParams() {
    /**
     * Set once at construction from deviceId, or IMuseumApplication.deviceId when none is given.
     */
    var device_id: String? = deviceId ?: IMuseumApplication.deviceId
}
