/*
 * Pairs a nullable title with a nullable URL, with no defaults.
 */
package com.fenveria.tsf.imuse.api.bean

data class QA(
    val title: String?,
    val url: String?
)
