/*
 * Request parameters with qr, c_id and optional qty, on top of LoginTokenApiParams.
 */
package com.fenveria.tsf.imuse.api.bean

class QRCodeApiParams(
    var qr: String?,
    var c_id: Int?,
    var qty: Int? = null
) : LoginTokenApiParams()
