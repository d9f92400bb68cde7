/*
 * Holds a nullable u_id and name, both defaulting to null.
 */
package com.fenveria.tsf.imuse.api.bean

data class LogoutInfo (
        var u_id: String?=null,
        var name: String?=null
) {
}
