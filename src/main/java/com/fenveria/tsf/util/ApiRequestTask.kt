/*
 * Builds one Volley request when invoked and queues it with AppUtils.enqueueRequest. Variant 0
 * always uses ApiConfig.tsfBaseUrl, while other variants route by request name to the science base
 * or backup host. Mode 0 signs the call: it adds timestamp and mac to params and sends all of
 * params as a query string, while other modes use the bare path. After that, pf=android is added,
 * params is copied into sendParams, and both go to SignedRequest with the two callbacks. The
 * caller's params map is changed in place.
 */
package com.fenveria.tsf.util

import com.android.volley.DefaultRetryPolicy
import java.net.URLEncoder

class ApiRequestTask(private val params: HashMap<String, String>?, private val mode: Int, private val requestUrl: String?,
                     private val callback: ResultCallback?, private val variant: Int) : () -> Unit
{
    override fun invoke()
    {
        when (variant)
        {
            0 ->
            {
                val url: String
                if (mode == 1)
                {
                    url = ApiConfig.tsfBaseUrl + "api/" + requestUrl
                }
                else if (mode == 0)
                {
                    // Seconds since the epoch as a Double that keeps the milliseconds, so 12345 ms
                    // gives 12.345, and its toString is what goes into the query.
                    val timestamp = System.currentTimeMillis() / 1000.toDouble()
                    val mac = AppUtils.computeMac(timestamp)

                    params!!["timestamp"] = timestamp.toString()
                    params["mac"] = mac

                    var parmsStr = "?"
                    for (key in params.keys)
                        parmsStr += key + "=" + URLEncoder.encode(params[key].toString(), "UTF-8") + "&"
                    // Only values are URL-encoded, and the trailing '&' is cut, so {a=1, b=x y}
                    // gives ?a=1&b=x+y in HashMap iteration order.
                    parmsStr = parmsStr.substring(0, parmsStr.length - 1)
                    url = ApiConfig.tsfBaseUrl + "api/" + requestUrl + parmsStr
                }
                else
                {
                    url = ApiConfig.tsfBaseUrl + "api/" + requestUrl
                }

                val sendParams = HashMap<String, String>()
                // This is added after the URL is built, so in mode 0 pf goes into sendParams but
                // not into the query string; params must be non-null here in every mode or the !!
                // throws.
                params!!["pf"] = "android"
                sendParams.putAll(params)

                val listener = ApiStringCallback(requestUrl, callback, sendParams, 0)
                val errorListener = VolleyErrorCallback(callback, 0)

                val request = SignedRequest(requestUrl, mode, url, params, sendParams, listener, errorListener, 0)

                // The first timeout is 20 s with 3 retries; with multiplier 1.0 Volley grows the
                // timeout by its own size on each retry, giving 20, 40, 80 and then 160 s.
                val policy = DefaultRetryPolicy(20000, 3, 1.0f)
                request.setRetryPolicy(policy)
                request.setShouldCache(false)
                AppUtils.enqueueRequest(request, requestUrl)
            }
            else ->
            {
                val url: String
                // A null params always takes this unsigned branch, even in mode 0, so the two
                // branches below always see non-null params.
                if (params == null || mode == 1)
                {
                    url = when (requestUrl)
                    {
                        "get_navi_traffic", "get_navi_traffic_ab", "get_navi_traffic_xy", "get_navi_nearby_type", "get_navi_route_xy" ->
                            ApiConfig.scienceBackupUrl + "anyplace_api/navigation/" + requestUrl
                        "get_floor", "get_app_category" -> ApiConfig.scienceBackupUrl + "locapi/" + requestUrl
                        else -> ApiConfig.scienceBaseUrl + "api/" + requestUrl
                    }
                }
                else if (mode == 0)
                {
                    val timestamp = System.currentTimeMillis() / 1000.toDouble()
                    val mac = AppUtils.computeMac(timestamp)

                    params["timestamp"] = timestamp.toString()
                    params["mac"] = mac

                    var parmsStr = "?"
                    for (key in params.keys)
                        parmsStr += key + "=" + URLEncoder.encode(params[key].toString(), "UTF-8") + "&"
                    parmsStr = parmsStr.substring(0, parmsStr.length - 1)

                    // Location related requests go to the location server
                    val urlPrefix = when (requestUrl)
                    {
                        "get_navi_nearby_type", "get_app_category", "get_navi_route_xy", "get_floor" ->
                            ApiConfig.scienceBackupUrl + "locapi/"
                        else -> ApiConfig.scienceBaseUrl + "api/"
                    }
                    // Compared with the unsigned branch, signed get_navi_nearby_type and
                    // get_navi_route_xy use locapi/ instead of the navigation path, and the
                    // traffic names use the base host.
                    url = urlPrefix + requestUrl + parmsStr
                }
                else
                {
                    url = if (requestUrl == "get_floor" || requestUrl == "get_app_category")
                        ApiConfig.scienceBackupUrl + "locapi/" + requestUrl
                    else
                        ApiConfig.scienceBaseUrl + "api/" + requestUrl
                }

                AppUtils.getTagValue()
                if (mode == 0)
                {
                    AppUtils.getTagValue()
                    params.toString()
                }

                val sendParams = HashMap<String, String>()
                if (params != null)
                    params["pf"] = "android"
                if (params != null)
                    sendParams.putAll(params)

                val listener = ApiStringCallback(requestUrl, callback, sendParams, 1)
                val errorListener = VolleyErrorCallback(callback, 1)

                val request = SignedRequest(requestUrl, mode, url, params, sendParams, listener, errorListener, 1)

                val policy = DefaultRetryPolicy(20000, 3, 1.0f)
                request.setRetryPolicy(policy)
                request.setShouldCache(false)
                AppUtils.enqueueRequest(request, requestUrl)
            }
        }
    }
}
