package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the data of an IMuseResponse to [liveData] when the request succeeded and its result is
 * "true", else null. kind names the request (2 privacy, 3 user info, 4 house info, 5 stamp stats,
 * 6 QR code check, 7 hot keywords, 8 news); kind 6 feeds a message, so a refused code posts the
 * server's error_message instead.
 */
class HouseInfoCallback<T>(liveData: MutableLiveData<*>, private val kind: Int) : Callback<T> {

    @Suppress("UNCHECKED_CAST")
    private val liveData = liveData as MutableLiveData<Any?>

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body() as IMuseResponse<*>?
        if (response.isSuccessful && body != null && body.result == "true") {
            liveData.postValue(body.data)
        } else if (kind == 6) {
            liveData.postValue(body?.error_message)
        } else {
            liveData.postValue(null)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        liveData.postValue(null)
    }
}
