/*
 * Three nullable maps of record lists; LinkedHashMap keeps keys in insertion order.
 */
package com.fenveria.tsf.imuse.api.bean

import java.util.LinkedHashMap

data class Record(
    val event: LinkedHashMap<String, List<EventRecord>>? = null,
    val theme_guide: LinkedHashMap<String, List<EventRecord>>? = null,
    val news: LinkedHashMap<String, List<NewsRecord>>? = null
)
