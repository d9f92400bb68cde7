/*
 * Holds a title, privacy text and URL, each nullable, defaulting to null.
 */
package com.fenveria.tsf.imuse.api.bean

data class Privacy(
    var p_title: String? = null,
    var privacy: String? = null,
    var p_url: String? = null
)
