/*
 * Serializable record of a seal task's title, dates, location, fee, target, method, intro, URL and
 * images.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

/**
 * ta_id defaults to -1 and ta_sort and ta_done to 0; the string and list properties have no
 * defaults, so callers must pass them, though null is accepted.
 */
data class SealTask(
    val ta_id : Int= -1,
    val ta_title : String?,
    val ta_start_date : String?,
    val ta_end_date : String?,
    val ta_location : String?,
    val ta_fee : String?,
    val ta_target : String?,
    val ta_seal_method : String?,
    val ta_intro : String?,
    val ta_url : String?,
    val ta_image : MutableList<String>?,
    val ta_sort : Int = 0,
    val ta_done : Int = 0
)  : Serializable
