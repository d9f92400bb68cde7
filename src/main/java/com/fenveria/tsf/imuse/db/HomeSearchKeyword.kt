/*
 * Room entity storing a search keyword per zone, keyed by both, with a timestamp.
 */
package com.fenveria.tsf.imuse.db

import androidx.room.Entity

@Entity(primaryKeys = ["keyword", "zone"])
data class HomeSearchKeyword(
    @JvmField val keyword: String?,
    @JvmField val zone: String?,
    @JvmField val timeStamp: Long
)
