/*
 * Runs one of three data jobs chosen by mode. Mode 0 asks the server for the app categories, and
 * LocationAndResultListener in mode 1 posts them to inst.categoryListData. Mode 1 sends the
 * pending location pushes while the timer runs. Any other mode loads stored pushes from
 * AppDatabase, excluding the IMuseum source, and posts a copy to inst.pushListData.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Source

class DataLoadTask(
    val inst: GlobalDataUtil,
    val mode: Int
) : Function0<Any?> {

    override operator fun invoke(): Any {
        when (mode) {
            0 -> {
                val args = HashMap<String, String>()
                val responseHandler = LocationAndResultListener(inst, 1)
                AppUtils.sendRequestWithParams("get_app_category", args, responseHandler)
            }
            1 -> {
                // When the timer is stopped nothing is sent or cleared, so pushes keep
                // accumulating.
                if (inst.isTimerRunning) {
                    val pushData = inst.pushes

                    if (pushData.isNotEmpty()) {
                        val locationArgs = HashMap<String, String>()
                        // The JSON is built from a copy and finished before pushData.clear() below
                        // empties the shared list.
                        val pushDataList = ArrayList(pushData)
                        locationArgs["jsondata"] = AppUtils.getGson().toJson(pushDataList)
                        locationArgs["device_id"] = AppGlobals.deviceId

                        val instance = when {
                            GlobalDataUtil.instance == null -> {
                                GlobalDataUtil.instance = GlobalDataUtil()
                                GlobalDataUtil.instance!!
                            }
                            else -> GlobalDataUtil.instance!!
                        }

                        // With no token, login_token is left out of the request entirely.
                        instance.loginToken?.let { locationArgs["login_token"] = it }

                        val responseHandler = MuseumUiUtil(5)
                        AppUtils.sendPutRequest("send_user_location", locationArgs, responseHandler)
                    }

                    // Runs whether or not anything was sent, and then inst's timer is restarted.
                    pushData.clear()
                    inst.startTimer()
                }
            }
            else -> {
                val appDatabase = AppDatabase.instance
                appDatabase?.let { database ->
                    database.secondDao?.getPushesExcludingSource(Source.IMuseum.value)
                        ?.let { pushDataList ->
                            AppUtils.getGson().toJson(pushDataList)
                            val pushDataList1 = ArrayList(pushDataList)
                            inst.pushListData.postValue(pushDataList1)
                        }
                }
            }
        }

        return Unit
    }
}
