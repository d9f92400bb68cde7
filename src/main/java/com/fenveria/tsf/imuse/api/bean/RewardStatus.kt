/*
 * Reward and holding counts for one c_id site; only the two reward ids are nullable.
 */
package com.fenveria.tsf.imuse.api.bean

data class RewardStatus(
    val c_id: Int,
    val c_site_name: String,
    val rw_id: String?,
    val rw_qty: Int,
    val rw_weekly_qty: Int,
    val hrw_id: String?,
    val hrw_qty: Int,
    val pc_have: Int,
    val seal_have: Int,
    val latest_update_date: String
)
