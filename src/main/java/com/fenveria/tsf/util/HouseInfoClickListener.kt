/*
 * Routes a server result into GlobalDataUtil by mode. When the result flag is true, mode 0 posts
 * the parsed data to queryResultData and any other mode posts it to zoneEventData. False results
 * and errors post nothing.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.model.ResultShell

class HouseInfoClickListener(
    private val mGlobalDataUtil: GlobalDataUtil,
    private val mode: Int
) : ResultCallback {
    override fun onResult(resultShell: ResultShell) {
        when (mode) {
            0 -> {
                val sGson = AppUtils.getGson()
                // The JSON round trip re-parses whatever object data holds into the generic type
                // named by the token, which is the type the LiveData expects.
                val rawData = sGson.toJson(resultShell.data)
                if (resultShell.result) mGlobalDataUtil.queryResultData.postValue(
                    sGson.fromJson(
                        rawData,
                        GlobalEventTypeToken().type
                    )
                )
            }

            else -> {
                val sGson = AppUtils.getGson()
                val rawData = sGson.toJson(resultShell.data)
                if (resultShell.result) mGlobalDataUtil.zoneEventData.postValue(
                    sGson.fromJson(
                        rawData,
                        ZoneEventTypeToken().type
                    )
                )
            }
        }
    }

    override fun onError(e: Exception) {
        when (mode) {
            0 -> {
            }

            else -> {
            }
        }
    }
}
