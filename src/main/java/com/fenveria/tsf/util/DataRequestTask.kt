package com.fenveria.tsf.util

/**
 * Sends the request named key for GlobalDataUtil.requestData, with the id and value given (each
 * only when present); its answer is not kept.
 */
class DataRequestTask(val inst: GlobalDataUtil, val key: String?, val id: Int?, val value: String?) : Function0<Any?> {
    override fun invoke(): Any {
        val args = HashMap<String, String>()
        id?.let { args["id"] = it.toString() }
        value?.let { args["value"] = it }
        AppUtils.sendRequestWithParams(key, args, MuseumUiUtil(0))
        return Unit
    }
}
