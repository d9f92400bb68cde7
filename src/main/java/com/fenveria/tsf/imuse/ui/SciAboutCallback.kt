package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the science park's about data of an answered request to liveData, or null when the
 * request fails or brings no body. kind 0 is the main host, kind 1 the science host.
 */
class SciAboutCallback<T>(private val liveData: MutableLiveData<Any?>, private val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        liveData.postValue(if (response.isSuccessful) (response.body() as IMuseResponse<*>?)?.data else null)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        liveData.postValue(null)
    }
}
