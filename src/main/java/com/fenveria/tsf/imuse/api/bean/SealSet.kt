/*
 * Serializable, mutable record of a seal set's name, image, start and end times, timestamp, site
 * name and area.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

/**
 * Every property has a default (null, or false for isHeader), so SealSet() builds an empty
 * instance.
 */
data class SealSet(
    var ss_name: String? = null,
    var ss_image: String? = null,
    var ss_start_time: String? = null,
    var ss_end_time: String? = null,
    var trwf_timestamp: String? = null,
    var c_site_name: String? = null,
    var c_area: String? = null,
    var isHeader: Boolean = false
) : Serializable
