package com.fenveria.tsf.util

import com.fenveria.tsf.model.ResultShell

/**
 * Posts the events of a get_event answer: kind 0 to allEventData (every zone), kind 1 to
 * featuredEventData. A failed answer posts nothing.
 */
class AllEventCallback(private val util: GlobalDataUtil, private val kind: Int) : ResultCallback {
    override fun onResult(resultShell: ResultShell) {
        if (!resultShell.result) return
        val gson = AppUtils.getGson()
        val json = gson.toJson(resultShell.data)
        if (kind == 0) {
            util.allEventData.postValue(gson.fromJson(json, AllEventTypeToken().type))
        } else {
            util.featuredEventData.postValue(gson.fromJson(json, HomeEventTypeToken().type))
        }
    }

    override fun onError(e: Exception) {}
}
