/*
 * Room entity for one news item, keyed by a_id; Room needs a type converter to store its
 * List<String> fields.
 */
package com.fenveria.tsf.imuse.api.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class News(
    @PrimaryKey
    var a_id: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var image: List<String>? = null,
    var link_title: String? = null,
    var link: String? = null,
    var zone: List<String>? = null,
    var create_time: String? = null,
    var last_modify_time: String? = null,
    var post_time: String? = null
): Serializable
