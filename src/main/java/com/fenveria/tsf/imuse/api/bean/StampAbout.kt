/*
 * Holds stamp activity settings: a countdown, start and end times, and the title, content, button
 * and URL shown before and after the activity.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

/**
 * The end title and content are non-null, unlike their start counterparts.
 */
data class StampAbout(
    var ss_countdown: Int = 0,
    var ss_start_time: String? = null,
    var ss_end_time: String? = null,

    var ss_start_title: String? = "Muse 大玩家",
    var ss_start_content: String? = "即將到來",
    var ss_start_btn: String? = "Muse 大玩家",
    var ss_start_url: String? = null,

    var ss_end_title: String = "Muse 大玩家",
    var ss_end_content: String = "活動已結束",
    var ss_end_btn: String? = "確定",
    var ss_end_url: String? = null,
    var ss_web_version : String? = null
) : Serializable
