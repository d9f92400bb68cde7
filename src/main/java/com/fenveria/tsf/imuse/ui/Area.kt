/*
 * Regions with display names; value is the text passed on as the hall filter.
 */
package com.fenveria.tsf.imuse.ui

enum class Area(var value: String) {
    NORTH("North"),
    MIDDLE("Middle"),
    SOUTH("South"),
    EAST("East + Outlying islands")
}
