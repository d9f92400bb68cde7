/*
 * Immutable serializable record of an item with name, image, intro, exchange conditions, a time
 * window and a URL.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

/**
 * Both integer exchange fields default to zero when not passed.
 */
data class Seal(
    val ss_id: String?,
    val ss_name: String?,
    val ss_image: String?,
    val ss_intro: String?,
    val ss_exchange_condition_num: Int = 0,
    val ss_exchange_state_visible: Int = 0,
    val ss_exchange_condition: List<String>?,
    val ss_start_time: String?,
    val ss_end_time: String?,

    val tpc_url: String?
) :Serializable
