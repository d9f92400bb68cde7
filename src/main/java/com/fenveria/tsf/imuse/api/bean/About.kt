/*
 * Serializable content record whose fields are all nullable and default to null, so it can be
 * created empty and filled later; tags is the only list.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

data class About(
        var a_id: String? = null,
        var title: String? = null,
        var content: String? = null,
        var url_title: String? = null,
        var url: String? = null,
        var image: String? = null,
        var top: String? = null,
        var last_modify_time: String? = null,
        var create_time: String? = null,
        var tags: List<String>? = null
) : Serializable
