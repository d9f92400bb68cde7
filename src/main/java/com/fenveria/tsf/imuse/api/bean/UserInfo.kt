/*
 * User summary whose three Int counters default to zero; name and so are required.
 */
package com.fenveria.tsf.imuse.api.bean

data class UserInfo(
    val name : String?,
    val reward_state : Int = 0,
    val seal_num: Int = 0,
    val sa: Int = 0,
    val so: List<SO>?
)
