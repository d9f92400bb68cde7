/*
 * Groups a nullable number and category with a mutable list of EventInfo entries.
 */
package com.fenveria.tsf.imuse.api.bean

import java.util.ArrayList

data class EventData(
        var mc_id: Int? = null,
        var category: String? = null,
        var list: ArrayList<EventInfo> = arrayListOf()
)
