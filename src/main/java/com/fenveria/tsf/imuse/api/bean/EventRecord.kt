/*
 * Holds an event with titles in two languages, and getTitle picks one of them from the device's
 * default locale.
 */
package com.fenveria.tsf.imuse.api.bean

import java.util.Locale

data class EventRecord(val e_id: Int? = null, val zone: String?,
                       val title_zh: String?, val title_en: String?,
                       var time: String? = null) {
    fun getTitle(): String? {
        val loc = Locale.getDefault()
        var title: String? = null
        // English and Chinese each prefer their own title and fall back to the other when it is
        // null or empty; any other language gets title_en unchanged.
        when (loc.language) {
            "en" -> {
                title = if (title_en.isNullOrEmpty()) title_zh else title_en
            }
            "zh", "zh-TW" -> {
                title = if (title_zh.isNullOrEmpty()) title_en else title_zh
            }
            else -> {
                title = title_en
            }
        }

        return title
    }
}
