/*
 * Logout request parameters holding the login token and the device id, which is read from the
 * application when the object is built.
 */
package com.fenveria.tsf.imuse.api.bean

import com.fenveria.tsf.IMuseumApplication

class LogoutApiParams (
    var login_token: String?=null
) : BaseApiParams() {

    var device_id: String? = null

    init {
        device_id = IMuseumApplication.deviceId
    }

}
