/*
 * Holds a nullable integer id paired with a nullable site name.
 */
package com.fenveria.tsf.imuse.api.bean

data class SO(
    val c_id: Int?,
    val c_site_name: String?
)
