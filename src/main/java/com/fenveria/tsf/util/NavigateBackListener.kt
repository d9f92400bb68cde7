/*
 * Routes navigation results into GlobalDataUtil by mode. Mode 0 posts a parsed point-to-POI
 * direction list to the LiveData held in directionData, or an empty list on a false result or an
 * exception. Any other mode posts parsed data to destinationData only on success and ignores
 * failures and errors.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.model.ResultShell

class NavigateBackListener(
    private val mGlobalDataUtil: GlobalDataUtil,
    private val mode: Int
) : ResultCallback {
    override fun onResult(resultShell: ResultShell) {
        when (mode) {
            0 -> {
                if (resultShell.result) {
                    val rawData = AppUtils.getGson().toJson(resultShell.data)
                    mGlobalDataUtil.directionData.value.postValue(
                        AppUtils.getGson().fromJson(
                            rawData,
                            DirectionPointToPoiTypeToken().type
                        )
                    )
                } else com.google.protobuf.SharedHelpers.postEmptyList(mGlobalDataUtil.directionData.value as androidx.lifecycle.MediatorLiveData<Any>)
            }

            else -> {
                // The JSON is built before the result check, so it is produced even when nothing
                // is posted.
                val rawData = AppUtils.getGson().toJson(resultShell.data)
                if (resultShell.result) mGlobalDataUtil.destinationData.postValue(
                    AppUtils.getGson().fromJson(
                        rawData,
                        ZoneEventSecondTypeToken().type
                    )
                )
            }
        }
    }

    override fun onError(e: Exception) {
        when (mode) {
            0 -> {
                com.google.protobuf.SharedHelpers.postEmptyList(mGlobalDataUtil.directionData.value as androidx.lifecycle.MediatorLiveData<Any>)
            }

            else -> {
            }
        }
    }
}
