/*
 * A point with names, floor, number and lat/lng; every field is nullable and defaults to null.
 */
package com.fenveria.tsf.imuse.api.bean

data class SouvenirPoi(
    var id: Int? = null,
    var name_zh: String? = null,
    var name_en: String? = null,
    var floor_name: String? = null,
    var number: Int? = null,
    var lat: Double? = null,
    var lng: Double? = null
)
