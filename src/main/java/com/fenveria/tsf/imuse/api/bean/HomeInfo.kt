/*
 * Pairs a list of hot_menu strings with a list of News, and either may be null.
 */
package com.fenveria.tsf.imuse.api.bean

data class HomeInfo(var hot_menu: List<String>? = null, var news: List<News>? = null) {
}
