/*
 * Serializable reward record of name, description and quantity, with quantity defaulting to zero.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

data class SealRewardStatus (
    val trw_name : String?,
    val trw_desc : String?,
    val trw_qty : Int = 0
) : Serializable
