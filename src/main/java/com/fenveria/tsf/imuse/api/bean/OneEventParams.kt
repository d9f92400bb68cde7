/*
 * Request parameters adding one event id to the BaseApiParams fields.
 */
package com.fenveria.tsf.imuse.api.bean

class OneEventParams(var e_id: String) : BaseApiParams() {
}
