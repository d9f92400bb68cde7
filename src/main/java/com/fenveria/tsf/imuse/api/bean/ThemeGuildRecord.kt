/*
 * Mutable theme record whose fields all default to null, so it can be built empty.
 */
package com.fenveria.tsf.imuse.api.bean

data class ThemeGuildRecord(
    var theme_id : Int? = null,
    var zone : String? = null,
    var title_zh : String? = null,
    var title_en : String? = null,
    var time : String? = null
)
