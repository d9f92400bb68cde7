/*
 * Mutable serializable record of an item with title, content, image, tags and timestamps, plus a
 * start and end window whose titles, briefs and button labels default to fixed strings.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument construction works; times and top stay raw
 * strings and are not parsed here.
 */
data class SciAbout(
    var a_id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,

    var start: String? = null,
    var start_time: String? = null,
    var end_time: String? = null,
    var start_title: String? = "臺灣科學節",
    var start_brief: String? = "即將到來",
    var start_url_title: String? = "確定",
    var start_url: String? = null,
    var end_title: String? = "臺灣科學節",
    var end_brief: String? = "活動已結束",
    var end_url_title: String? = "確定",
    var end_url: String? = null,
    var top: String? = null,

    var last_modify_time: String? = null,
    var create_time: String? = null,
    var tags: List<String>? = null
) :Serializable
