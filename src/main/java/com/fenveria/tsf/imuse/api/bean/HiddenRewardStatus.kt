/*
 * A hidden reward's status at one site: its id, quantity, pc_have and seal_have counts, and update
 * date, all non-null.
 */
package com.fenveria.tsf.imuse.api.bean

data class HiddenRewardStatus(val c_id: Int,
                              val c_site_name : String,
                              val hrw_id: String,
                              val hrw_qty: Int,
                              val pc_have: Int,
                              val seal_have: Int,
                              val latest_update_date: String) {
}
