package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts to live whether the stamp event's countdown is on: true for an answered request whose
 * body has result "true" and data, false for any other answer or a failed request.
 */
class StampAboutCallback<T>(private val live: MutableLiveData<Any?>, private val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body() as IMuseResponse<*>?
        live.postValue(response.isSuccessful && "true" == body?.result && body.data != null)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        live.postValue(false)
    }
}
