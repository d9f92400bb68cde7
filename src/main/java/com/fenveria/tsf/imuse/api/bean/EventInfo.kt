/*
 * Holds descriptive values, nested schedule entries and two flags in a mutable data record; every
 * property has a default, so an instance built with no arguments can be filled in later.
 */
package com.fenveria.tsf.imuse.api.bean

import java.util.ArrayList

/**
 * Each list property starts as a new empty list rather than null, so callers can append to it
 * directly; both flags start false and every other field starts null.
 */
data class EventInfo(
        var e_id: Int? = null,
        var category: String? = null,
        var title: String? = null,
        var content: String? = null,
        var image: ArrayList<String> = arrayListOf(),
        var target: String? = null,
        var fee: String? = null,
        var lang_service: String? = null,
        var video: String? = null,
        var audio: String? = null,
        var link_title: String? = null,
        var link: String? = null,
        var zone: ArrayList<String> = arrayListOf(),
        var sdg: ArrayList<Int> = arrayListOf(),
        var floor_number: Int? = null,
        var form: String? = null,
        var featured: Boolean = false,
        var area: ArrayList<String> = arrayListOf(),
        var dates: ArrayList<String> = arrayListOf(),
        var schedule: ArrayList<EventSchedule> = arrayListOf(),
        var showCategory: Boolean = false
)
