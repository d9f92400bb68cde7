/*
 * Volley request that decodes the body with the charset named in the headers and hands the text to
 * listener. It falls back to UTF-8 when that charset is unknown or invalid. When an ogVersion
 * header is present, the body is parsed as a JSON object and gets api and version fields before
 * delivery.
 */
package com.fenveria.tsf.util

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONObject

abstract class JsonStringRequest(
    val apiName: String?,
    method: Int,
    url: String?,
    val listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : Request<String>(method, url, errorListener)  {

    val lock = Any()

    /**
     * listener is read under lock and called outside it, so the callback runs without holding the
     * lock.
     */
    public final override fun deliverResponse(response: String) {
        val listener: Response.Listener<String>?
        synchronized(lock) { listener = this.listener
        }
        listener?.onResponse(response)

    }

    public final override fun parseNetworkResponse(response: NetworkResponse): Response<String> {

        var jsonString: String =
                try {
                    String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
                } catch (e: UnsupportedEncodingException) {
                    String(response.data, Charsets.UTF_8)
                } catch (e: IllegalArgumentException) {
                    String(response.data, Charsets.UTF_8)
                }


        val headers = response.headers

        if (headers != null) {

            if (headers.containsKey("ogVersion")) {
                // A body that is not a JSON object makes this throw JSONException.
                val jObj = JSONObject(jsonString)
                jObj.put("api", apiName)
                jObj.put("version", headers["ogVersion"])
                jsonString = jObj.toString()
            }
        }

        return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response))


    }
}
