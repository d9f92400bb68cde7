package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

/**
 * Both counters default to zero when not given; flow_list is the stamp steps, null when absent.
 */
data class UserSealStatus(
    val reward_state : Int = 0,
    val seal_num: Int = 0,
    val flow_list: ArrayList<Any>? = null
) : Serializable
