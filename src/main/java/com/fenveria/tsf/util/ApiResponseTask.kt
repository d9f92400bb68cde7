/*
 * Runs deferred API work as a function with no arguments. One constructor builds a task that sends
 * a record request through AppUtils.sendPutRequest, and the other builds a task that handles a raw
 * response string and hands it to a ResultCallback. The kind field, set by the constructor,
 * chooses the branch in invoke, and target and extra are cast back to the types that constructor
 * stored. An api_list response updates the shared ApiVersionStore instead of being parsed. Any
 * other response is parsed into a ResultShell and may also be passed to AppUtils.reportBug and the
 * callback's onError.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.model.ResultShell
import java.io.Serializable
import java.util.HashMap

/**
 * Instances can be passed wherever a () -> Unit is accepted and run later, for example on another
 * thread or queue.
 */
class ApiResponseTask : () -> Unit {
    /**
     * Selects the invoke branch: 2 for record requests, otherwise the type argument; any value
     * other than 0 or 1 takes the record branch.
     */
    val kind: Int
    /**
     * Holds either a GlobalDataUtil or a ResultCallback, and invoke casts it by kind, so kind and
     * target must come from the same constructor.
     */
    val target: Any
    val apiName: String
    /**
     * Either a record id or the request parameter map, both stored as Serializable? and cast back
     * in invoke.
     */
    val extra: Serializable?
    val payload: String?

    // Sends a "record" request (kind 2)
    constructor(util: GlobalDataUtil, api: String, extra: Int?, data: String?) {
        kind = 2
        target = util
        apiName = api
        payload = data
        this.extra = extra
    }

    // Handles an API response (kind 0 or 1)
    constructor(api: String, content: String?, callback: ResultCallback, extra: HashMap<*, *>, type: Int) {
        kind = type
        apiName = api
        payload = content
        target = callback
        // The map is stored as Serializable? here and cast back to HashMap<String, String> in
        // invoke.
        this.extra = extra as Serializable?
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val params = extra as HashMap<String, String>
                val callback = target as ResultCallback
                if (apiName == "api_list") {
                    // Creates the store on the first api_list response; payload must be non-null
                    // or the !! throws.
                    if (ApiVersionStore.instance == null) ApiVersionStore.instance = ApiVersionStore()
                    ApiVersionStore.instance!!.updateApiVersions(payload!!)

                    // For api_list, the callback always gets a success result whose data is the
                    // raw payload, without any parsing.
                    val result = ResultShell()
                    result.result = true
                    result.error_message = ""
                    result.data = payload
                    callback.onResult(result)
                } else {
                    // This placeholder is reported only if apiVersionCheckResult becomes true, and
                    // in that case it has already been replaced.
                    var apiVersionCheckException: Exception = Exception("client without exception")

                    var apiVersionCheckResult = false
                    try {
                        val result = AppUtils.gson.fromJson(
                            payload,
                            ResultShell::class.java
                        )
                        result.toResultShellData()
                        result.version
                        // The callback gets the parsed result even when result is false, so
                        // onError may follow it from the finally block.
                        callback.onResult(result)
                        if (!result.result) {
                            // APIs in ApiConfig.passThroughApis may return result false without an
                            // error being reported.
                            if (!ApiConfig.passThroughApis.contains(apiName)) {
                                val errorMsg = "Api:" + apiName + " feedback a result false, see response to get more info!"
                                apiVersionCheckException = Exception(errorMsg)
                                apiVersionCheckResult = true
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions from parsing or from the callback's onResult are reported and
                        // passed to onError.
                        AppUtils.reportBug(apiName, params, payload!!, e)
                        callback.onError(e)
                    } finally {
                        // The finally block runs after a normal try, so a non-pass-through API
                        // that returns false gets onResult and then onError with the generated
                        // message.
                        if (apiVersionCheckResult) {
                            AppUtils.reportBug(apiName, params, payload!!, apiVersionCheckException)
                            callback.onError(apiVersionCheckException)
                        }
                    }
                }
            }

            // Kind 1 runs the same steps as kind 0.
            1 -> {
                val params = extra as HashMap<String, String>
                val callback = target as ResultCallback
                if (apiName == "api_list") {
                    if (ApiVersionStore.instance == null) ApiVersionStore.instance = ApiVersionStore()
                    ApiVersionStore.instance!!.updateApiVersions(payload!!)

                    val result = ResultShell()
                    result.result = true
                    result.error_message = ""
                    result.data = payload
                    callback.onResult(result)
                } else {
                    var apiVersionCheckException: Exception = Exception("client without exception")

                    var apiVersionCheckResult = false
                    try {
                        val result = AppUtils.gson.fromJson(
                            payload,
                            ResultShell::class.java
                        )
                        result.toResultShellData()
                        result.version
                        callback.onResult(result)
                        if (!result.result) {
                            if (!ApiConfig.passThroughApis.contains(apiName)) {
                                val errorMsg = "Api:" + apiName + " feedback a result false, see response to get more info!"
                                apiVersionCheckException = Exception(errorMsg)
                                apiVersionCheckResult = true
                            }
                        }
                    } catch (e: Exception) {
                        AppUtils.reportBug(apiName, params, payload!!, e)
                        callback.onError(e)
                    } finally {
                        if (apiVersionCheckResult) {
                            AppUtils.reportBug(apiName, params, payload!!, apiVersionCheckException)
                            callback.onError(apiVersionCheckException)
                        }
                    }
                }
            }

            else -> {
                val util = target as GlobalDataUtil
                // Record requests are sent only for logged-in users, except app_open, which is
                // sent even when logged out.
                if (util.isLoggedIn() || apiName == "app_open") {
                    val params = hashMapOf(
                        Pair("type", apiName),
                        Pair("zone", util.houseType.toString()),
                        Pair("device_id", AppGlobals.deviceId)
                    )
                    if (util.isLoggedIn()) {
                        val token = util.loginToken
                        // The login token is added only when logged in, and the !! assumes that a
                        // logged-in state means the token is non-null.
                        params["login_token"] = token!!
                    }
                    // Optional fields are added only when present: extra 5 with a null payload
                    // gives id=5 and no status.
                    val qid = extra as Int?
                    qid?.let{params["id"] = qid.toString()}
                    payload?.let { params["status"] = payload }
                    AppUtils.sendPutRequest("record", params, android.support.v4.media.DispatchingCallback(24, apiName, util))
                }
            }
        }
    }
}
