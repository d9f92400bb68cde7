/*
 * Base request parameters carrying a seconds timestamp, a SHA-1 mac derived from it and a platform
 * tag; map() flattens the instance, subclass fields included, into a string map through Gson.
 */
package com.fenveria.tsf.imuse.api.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.Objects
import com.fenveria.tsf.util.AppUtils

open class BaseApiParams {
    /**
     * Whole seconds, so 12345678 ms becomes "12345".
     */
    var timestamp: String = (System.currentTimeMillis() / 1000L).toString()
    /**
     * Either hashing exception leaves mac as an empty string.
     */
    var mac: String? = try {
        AppUtils.sha1Hex("nmnsscienceapp://" + timestamp.toLong())
    } catch (e: NoSuchAlgorithmException) {
        Objects.toString(e.cause)
        ""
    } catch (e: UnsupportedEncodingException) {
        Objects.toString(e.cause)
        ""
    }
    var pf : String = "android"

    fun map(): Map<String, String> {
        return gson.fromJson(gson.toJson(this), type)
    }

    companion object {
        val gson = Gson()
        val type: Type = object : TypeToken<Map<String, String>>() {

        }.type
    }
}
