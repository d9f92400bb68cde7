/*
 * One schedule entry of date, time, address, memo and poi_id, where every field may be null.
 */
package com.fenveria.tsf.imuse.api.bean

data class EventSchedule(var date: String? = null,
                         var time: String? = null,
                         var addr: String? = null,
                         var memo: String? = null,
                         var poi_id: Int? = null)
