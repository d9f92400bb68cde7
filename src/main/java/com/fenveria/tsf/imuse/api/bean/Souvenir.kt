/*
 * Holds one souvenir record with paired zh/en title, content, image and URL fields, plus a list of
 * POIs.
 */
package com.fenveria.tsf.imuse.api.bean

/**
 * When absent, g_id defaults to -1 and poi to an empty list.
 */
data class Souvenir(
    var g_id: Int = -1,
    var title_zh: String? = null,
    var title_en: String? = null,
    var content_zh: String? = null,
    var content_en: String? = null,
    var image_zh: String? = null,
    var image_en: String? = null,
    var url_zh: String? = null,
    var url_en: String? = null,
    var poi: List<SouvenirPoi> = arrayListOf(),
    var is_default: Int? = null,
    var published_at: String? = null
)
