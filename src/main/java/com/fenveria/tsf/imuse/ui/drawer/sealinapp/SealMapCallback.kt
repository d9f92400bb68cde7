/*
 * Turns a Retrofit reply into a UiState on the given LiveData. Success carries the response's data
 * map. A non-2xx status, a result other than the string "true", or missing map data each post a
 * failure with no cause. A network or conversion error posts a failure with its Throwable, and
 * postValue accepts calls from any thread.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.uistate.UiState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class SealMapCallback(private val liveData: MutableLiveData<Any>) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            if ((response.body() as IMuseResponse<*>?)?.result == "true") {
                val data = (response.body() as IMuseResponse<*>?)?.data as HashMap<*, *>?
                if (data != null) {
                    liveData.postValue(UiState.success(data))
                } else {
                    liveData.postValue(UiState.failure())
                }
            } else {
                liveData.postValue(UiState.failure())
            }
        } else {
            liveData.postValue(UiState.failure())
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.postValue(UiState.failure(t))
    }
}
