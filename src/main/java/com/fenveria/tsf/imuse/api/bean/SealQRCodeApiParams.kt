/*
 * Carries a QR string with an optional id and quantity, extending LoginTokenApiParams.
 */
package com.fenveria.tsf.imuse.api.bean

class SealQRCodeApiParams (
    var qr: String?,
    var ss_id: Int? = null,
    var qty: Int? = null
) : LoginTokenApiParams() {

}
