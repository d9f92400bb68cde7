/*
 * Holds one news record with Chinese and English versions of each text, image and link field, and
 * picks which version to show. getTitle and getContent choose by the device's default locale
 * language, while getImage, getLinkTitle and getLink choose by MapConfig.language. Each getter
 * prefers the requested language and falls back to the other version when the preferred one is
 * null or empty.
 */
package com.fenveria.tsf.imuse.api.bean

import com.fenveria.tsf.util.MapConfig
import java.io.Serializable
import java.util.Locale

data class NewsRecord(
    var time: String? = null,
    var a_id: Int? = null,
    var zone: String? = null,
    var title_zh: String? = null,
    var title_en: String? = null,
    var content_zh: String? = null,
    var content_en: String? = null,
    var image_zh: List<String>? = null,
    var image_en: List<String>? = null,
    var link_title_zh: String? = null,
    var link_title_en: String? = null,
    var link_zh: String? = null,
    var link_en: String? = null,
    var create_time: String? = null,
    var timeForShow: String? = null) : Serializable {


    /**
     * Chinese prefers title_zh and every other language prefers title_en. For example, with
     * language "de", an empty title_en and title_zh "A", it returns "A". The fallback is returned
     * as is, so the result can still be null or empty.
     */
    fun getTitle(): String? {
        var title: String?
        when (Locale.getDefault().language) {
            "zh-TW", "zh" -> {
                title = if (title_zh.isNullOrEmpty()) {
                    title_en
                } else {
                    title_zh
                }
            }
            else -> {
                title = if (title_en.isNullOrEmpty()) {
                    title_zh
                } else {
                    title_en
                }
            }
        }
        return title
    }


    /**
     * Same selection as getTitle, applied to content_zh and content_en, so a record's title and
     * content resolve to the same language.
     */
    fun getContent(): String? {
        var content: String?
        when (Locale.getDefault().language) {
            "zh-TW", "zh" -> {
                content = if (content_zh.isNullOrEmpty()) {
                    content_en
                } else {
                    content_zh
                }
            }
            else -> {
                content = if (content_en.isNullOrEmpty()) {
                    content_zh
                } else {
                    content_en
                }
            }
        }
        return content
    }

    /**
     * Unlike the text getters, only an exact "en" falls back to image_zh. Any other non-Chinese
     * MapConfig.language returns image_en unchanged, even when it is null or empty.
     */
    fun getImage(): List<String>? {
        var image: List<String>?
        when (MapConfig.language) {
            "zh-TW", "zh" -> {
                image = if (image_zh.isNullOrEmpty()) {
                    image_en
                } else {
                    image_zh
                }
            }
            "en" -> {
                image = if (image_en.isNullOrEmpty()) {
                    image_zh
                } else {
                    image_en
                }
            }
            else -> {
                image = image_en
            }
        }
        return image
    }

    /**
     * Uses the same three-way rule as getImage, driven by the same MapConfig.language setting.
     */
    fun getLinkTitle(): String? {
        var link_title: String?
        when (MapConfig.language) {
            "zh-TW", "zh" -> {
                link_title = if (link_title_zh.isNullOrEmpty()) {
                    link_title_en
                } else {
                    link_title_zh
                }
            }
            "en" -> {
                link_title = if (link_title_en.isNullOrEmpty()) {
                    link_title_zh
                } else {
                    link_title_en
                }
            }
            else -> {
                link_title = link_title_en
            }
        }
        return link_title
    }

    /**
     * Same rule for the link target. Title and link fall back independently, so the shown link
     * title and the link can come from different languages when only one side is empty.
     */
    fun getLink(): String? {
        var link: String?
        when (MapConfig.language) {
            "zh-TW", "zh" -> {
                link = if (link_zh.isNullOrEmpty()) {
                    link_en
                } else {
                    link_zh
                }
            }
            "en" -> {
                link = if (link_en.isNullOrEmpty()) {
                    link_zh
                } else {
                    link_en
                }
            }
            else -> {
                link = link_en
            }
        }
        return link
    }
}
