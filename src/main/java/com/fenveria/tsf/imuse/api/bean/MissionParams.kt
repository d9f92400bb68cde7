/*
 * Request parameters for a zone and type, with an optional u_id that defaults to null.
 */
package com.fenveria.tsf.imuse.api.bean

class MissionParams(
        var zone: String?,
        var type: String?,
        var u_id: String ?= null
): BaseApiParams() {

}
