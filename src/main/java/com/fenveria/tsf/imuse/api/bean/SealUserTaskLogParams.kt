/*
 * Carries a start and end date range alongside the inherited login token parameters.
 */
package com.fenveria.tsf.imuse.api.bean

class SealUserTaskLogParams(
    var start_date : String? = "1980-01-01",
    var end_date : String? = "2099-12-31"
) : LoginTokenApiParams()
