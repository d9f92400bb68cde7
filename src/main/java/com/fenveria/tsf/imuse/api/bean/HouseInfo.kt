/*
 * Holds one venue's bilingual details and exposes a title, address and opening time. Each is
 * picked in Chinese or English according to the device's default locale language.
 */
package com.fenveria.tsf.imuse.api.bean

import java.util.Locale

data class HouseInfo(
    val title_zh: String?,
    val title_en: String?,
    val addr_zh: String?,
    val addr_en: String?,
    val opentime_zh: String?,
    val opentime_en: String?,
    val tel: String?,
    val url: String?,
    val image: String?
) {

    /**
     * Evaluated on every read, so a locale change takes effect without rebuilding the object. If
     * the text in the chosen language is null or empty, the other language's text is returned,
     * even if that is null too.
     */
    val openTime: String?
        get() = when (Locale.getDefault().language) {
            "zh-TW", "zh" -> {
                if (opentime_zh.isNullOrEmpty()) {
                    opentime_en
                } else {
                    opentime_zh
                }
            }
            else -> {
                if (opentime_en.isNullOrEmpty()) {
                    opentime_zh
                } else {
                    opentime_en
                }
            }
        }

    /**
     * Same rule as openTime: for language "zh" with addr_zh empty, the result is addr_en.
     */
    val addr: String?
        get() = when (Locale.getDefault().language) {
            "zh-TW", "zh" -> {
                if (addr_zh.isNullOrEmpty()) {
                    addr_en
                } else {
                    addr_zh
                }
            }
            else -> {
                if (addr_en.isNullOrEmpty()) {
                    addr_zh
                } else {
                    addr_en
                }
            }
        }

    /**
     * The result is null or empty only when both title fields are null or empty.
     */
    val title: String?
        get() = when (Locale.getDefault().language) {
            "zh-TW", "zh" -> {
                if (title_zh.isNullOrEmpty()) {
                    title_en
                } else {
                    title_zh
                }
            }
            else -> {
                if (title_en.isNullOrEmpty()) {
                    title_zh
                } else {
                    title_en
                }
            }
        }
}
