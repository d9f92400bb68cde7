/*
 * Immutable transport details; every field is a nullable string with no default.
 */
package com.fenveria.tsf.imuse.api.bean

data class TrafficInfo(
    val bus : String?,
    val parking : String?,
    val bike : String?,
    val railway : String?,
    val highspeedrail : String?
)
