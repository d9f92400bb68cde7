/*
 * Generic API reply with a result status, an error message and a nullable payload of type T.
 */
package com.fenveria.tsf.imuse.api.bean

data class IMuseResponse<T>(
    val result: String?,
    val error_message: String?,
    val data: T?
) {

}
