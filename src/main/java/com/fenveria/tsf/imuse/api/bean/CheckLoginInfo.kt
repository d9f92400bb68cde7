/*
 * Bundles four nullable strings, each defaulting to null, in a mutable record.
 */
package com.fenveria.tsf.imuse.api.bean

data class CheckLoginInfo(
        var u_id: String? = null,
        var login_token: String? = null,
        var is_push: String? = null,
        var reg_id: String? = null
)
