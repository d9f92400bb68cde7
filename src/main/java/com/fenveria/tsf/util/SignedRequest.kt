/*
 * Extends JsonStringRequest to a Volley string request that stores its method, two parameter maps
 * and a mode, and builds its form parameters in getParams. For method 1, which is POST in Volley,
 * it stamps both maps with the current time in seconds and a SHA-1 mac of that time before
 * returning params.
 */
package com.fenveria.tsf.util

import com.android.volley.Response
import java.util.HashMap
import java.util.Objects

class SignedRequest : JsonStringRequest {
    @JvmField
    val type: Int
    @JvmField
    val params: HashMap<String, String>?
    @JvmField
    val extraParams: HashMap<String, String>?
    @JvmField
    val mode: Int

    /**
     * The method is stored as type, and the action goes to the superclass.
     */
    constructor(action: String?, method: Int, url: String?, params: HashMap<String, String>?, extraParams: HashMap<String, String>?, responseListener: Response.Listener<String>?, errorListener: Response.ErrorListener?, mode: Int) : super(
        action,
        method,
        url,
        responseListener,
        errorListener
    ) {
        this.params = params
        this.type = method
        this.extraParams = extraParams
        this.mode = mode
    }

    /**
     * Volley calls this when building the body, and every call stamps a fresh time. 1700000000123
     * ms becomes "1.700000000123E9", and the mac is computed from that same Double. With method 1
     * both maps must be non-null or the !! throws. Outside that case, mode 0 may return null,
     * while other modes throw when params is null.
     */
    override fun getParams(): MutableMap<String, String>? {
        val headers = this.extraParams
        val params = this.params
        val type = this.type
        // only requests with method 1 are signed with a timestamp and mac
        when (mode) {
            0 -> {
                if (type == 1) {
                    val timestamp = System.currentTimeMillis().toDouble() / 1000.0
                    val doorId = AppUtils.computeMac(timestamp)
                    params!!.put("timestamp", timestamp.toString())
                    params.put("mac", doorId)
                    AppUtils.getTagValue()
                    Objects.toString(params)
                    headers!!.put("timestamp", timestamp.toString())
                    headers.put("mac", doorId)
                }
                return params
            }

            else -> {
                if (type == 1) {
                    val timestamp = System.currentTimeMillis().toDouble() / 1000.0
                    val doorId = AppUtils.computeMac(timestamp)
                    params!!.put("timestamp", timestamp.toString())
                    params.put("mac", doorId)
                    AppUtils.getTagValue()
                    Objects.toString(params)
                    headers!!.put("timestamp", timestamp.toString())
                    headers.put("mac", doorId)
                }
                return params!!
            }
        }
    }
}
