/*
 * Resolves banner fields to their Chinese or English variant by the default locale's language,
 * read afresh on every access; image, url and youtube share one fallback rule.
 */
package com.fenveria.tsf.imuse.api.bean

import java.util.Locale

data class Banner(val title_zh: String?,
             val title_en: String?,
             val image_zh: String?,
             val image_en: String?,
             val url_zh: String?,
             val url_en: String?,
             val youtudeid_zh: String?,
             val youtudeid_en: String?) {

    /**
     * With "zh", a null or empty image_zh falls back to image_en, and "en" does the reverse; any
     * other language, such as "fr", gets image_en even if it is null.
     */
    val image: String?
        get() = when (Locale.getDefault().language) {
            "zh", "zh-TW" -> if (image_zh != null && "" != image_zh) image_zh else image_en
            "en" -> if (image_en != null && "" != image_en) image_en else image_zh
            else -> image_en
        }

    /**
     * True only when the locale's title is non-null and non-empty; unlisted languages test
     * title_en.
     */
    fun checkShowBanner(): Boolean {
        return  when (Locale.getDefault().language) {
            "zh", "zh-TW", "zh-CN", "zh-HK" -> if (title_zh != null && "" != title_zh) true else false
            "en" -> if (title_en != null && "" != title_en) true else false
            else ->  if (title_en != null && "" != title_en) true else false
        }
    }

    val url: String?
        get() = when (Locale.getDefault().language) {
            "zh", "zh-TW" -> if (url_zh != null && "" != url_zh) url_zh else url_en
            "en" -> if (url_en != null && "" != url_en) url_en else url_zh
            else -> url_en
        }

    val youtube: String?
        get() = when (Locale.getDefault().language) {
            "zh", "zh-TW" -> if (youtudeid_zh != null && "" != youtudeid_zh) youtudeid_zh else youtudeid_en
            "en" -> if (youtudeid_en != null && "" != youtudeid_en) youtudeid_en else youtudeid_zh
            else -> youtudeid_en
        }
}
