package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts to liveData whether the science park's about data came: true for an answered request with
 * a body that holds data, false otherwise. kind 0 is the main host, kind 1 the science host.
 */
class SciAboutCallback<T>(private val liveData: MutableLiveData<Any?>, private val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        liveData.postValue(response.isSuccessful && (response.body() as IMuseResponse<*>?)?.data != null)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        liveData.postValue(false)
    }
}
