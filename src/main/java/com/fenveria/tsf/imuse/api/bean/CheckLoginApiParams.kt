/*
 * Adds login token, optional reg_id and the app's device id to base parameters.
 */
package com.fenveria.tsf.imuse.api.bean

import com.fenveria.tsf.IMuseumApplication

class CheckLoginApiParams(var login_token: String?, var reg_id: String? = null) : BaseApiParams() {
    var device_id: String? = IMuseumApplication.deviceId
}
