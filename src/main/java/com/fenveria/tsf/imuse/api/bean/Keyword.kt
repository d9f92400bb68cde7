/*
 * Keyword tied to a zone with a sort value; every field defaults to null.
 */
package com.fenveria.tsf.imuse.api.bean

data class Keyword (
        var zone: String?=null,
        var keyword: String?=null,
        var sort: Int?=null) {
}
