package com.fenveria.tsf.imuse.utils

import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.util.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reply to set_beacon for the museum scanner: once the server took the voltage, the mac is added
 * to today's power record (stored off the main thread), so it is not sent again today.
 */
class ReportBeaconCallback(val mac: String, val kind: Int) : Callback<IMuseResponse<Any>> {
    override fun onResponse(call: Call<IMuseResponse<Any>>, response: Response<IMuseResponse<Any>>) {
        if (response.isSuccessful && response.body()?.result == "true") {
            AppUtils.runOnMisc { reportBeaconPower(mac) }
        }
    }

    override fun onFailure(call: Call<IMuseResponse<Any>>, t: Throwable) {
    }
}
