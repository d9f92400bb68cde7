/*
 * Handles one callback value whose meaning depends on mode. Mode 0 treats it as a push
 * registration id and sends a check_login request. Mode 1 forwards a LatLng to the main thread
 * through TaskDispatcher, mode 2 derives the default house type from a LatLng, and any other mode
 * posts it as a Float to inst.loginTokenData. Modes 0 and 2 work on GlobalDataUtil.instance,
 * creating it when absent, rather than on inst.
 */
package com.fenveria.tsf.util

import com.google.android.gms.maps.model.LatLng
import app.event.TaskDispatcher

class GlobalDataActions(
    val inst: GlobalDataUtil,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(payload: Any?): Any {
        when (mode) {
            0 -> {
                // The cast throws for a payload that is not a String, and a null id sends nothing.
                val gcmId = payload as String?
                gcmId?.let {
                    val instance = when {
                        GlobalDataUtil.instance == null -> {
                            GlobalDataUtil.instance = GlobalDataUtil()
                            GlobalDataUtil.instance!!
                        }
                        else -> GlobalDataUtil.instance!!
                    }

                    // A missing token is sent as an empty login_token rather than dropped.
                    val loginToken = instance.loginToken ?: ""

                    val args = HashMap<String, String>().apply {
                        put("device_id", AppGlobals.deviceId)
                        put("login_token", loginToken)
                        put("reg_id", gcmId)
                    }
                    AppUtils.sendPutRequest("check_login", args, MuseumUiUtil(4))
                }
            }
            1 -> {
                val latLng = payload as LatLng?
                AppUtils.runOnMain(TaskDispatcher(26, inst, latLng))

            }
            2 -> {
                // A null location leaves defaultHouseType unchanged.
                when (val touristLocLatLng = payload as LatLng?) {
                    null -> {
                    }
                    else -> {
                        val instance = when {
                            GlobalDataUtil.instance == null -> {
                                GlobalDataUtil.instance = GlobalDataUtil()
                                GlobalDataUtil.instance!!
                            }
                            else -> GlobalDataUtil.instance!!
                        }

                        // The result is stored on the singleton, which need not be the same object
                        // as inst.
                        val houseType = MuseumUiUtil.locateHouseType(touristLocLatLng)
                        instance.defaultHouseType = houseType

                        val instance2 = when {
                            GlobalDataUtil.instance == null -> {
                                GlobalDataUtil.instance = GlobalDataUtil()
                                GlobalDataUtil.instance!!
                            }
                            else -> GlobalDataUtil.instance!!
                        }
                        instance2.defaultHouseType.toString()
                    }
                }
            }
            else -> {
                val loginTokenValue = payload as Float?
                inst.loginTokenData.postValue(loginTokenValue)
            }
        }

        return Unit
    }
}
