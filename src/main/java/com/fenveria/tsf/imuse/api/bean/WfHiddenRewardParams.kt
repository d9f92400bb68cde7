/*
 * Request parameters adding a required c_id and optional qty to LoginTokenApiParams.
 */
package com.fenveria.tsf.imuse.api.bean

class WfHiddenRewardParams(
    var c_id : Int,
    var qty : Int? = null
) : LoginTokenApiParams()
