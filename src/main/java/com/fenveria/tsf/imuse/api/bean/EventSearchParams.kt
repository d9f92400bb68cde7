package com.fenveria.tsf.imuse.api.bean

/**
 * lang goes to NorteZaApiParams; any filter left unset stays null.
 */
class EventSearchParams(var category: String? = null,
                        var featured: String? = null,
                        var mc_id: String? = null,
                        lang: String? = null,
                        var begin: String? = null,
                        var end: String? = null,
                        var q: String? = null,
                        var area: String? = null) : NorteZaApiParams(lang) {
}
