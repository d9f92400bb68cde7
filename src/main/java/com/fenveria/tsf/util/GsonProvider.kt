package com.fenveria.tsf.util

import com.google.gson.Gson

/** The one Gson that the database code writes and reads its JSON columns with. */
object GsonProvider {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
