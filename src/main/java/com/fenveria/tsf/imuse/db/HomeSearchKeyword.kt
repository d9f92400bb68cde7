package com.fenveria.tsf.imuse.db

import androidx.room.Entity

/**
 * Keyword plus zone is the key, so each pair appears once.
 */
@Entity(primaryKeys = ["keyword", "zone"])
data class HomeSearchKeyword(
    val keyword: String,
    val zone: String,
    val timeStamp: Long
)
