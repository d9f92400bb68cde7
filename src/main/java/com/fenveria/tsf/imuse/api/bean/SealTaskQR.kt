/*
 * Serializable QR payload of title, description, code and an expiry Unix timestamp that defaults
 * to 0.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

data class SealTaskQR (
    val title : String?,
    val desc : String?,
    val qr : String?,
    val expired_unix_timestamp : Long = 0L
) : Serializable
