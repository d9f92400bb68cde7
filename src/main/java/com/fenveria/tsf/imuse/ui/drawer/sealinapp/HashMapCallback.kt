/*
 * Turns a Retrofit reply into a UiState posted to the given LiveData, and expects the body's data
 * to be a map. An error with no HTTP response posts failure carrying the Throwable. An HTTP error,
 * a result other than the string "true", or null data posts failure without one.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.uistate.UiState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HashMapCallback<T>(private val liveData: MutableLiveData<UiState<HashMap<*,*>>>)  : Callback<IMuseResponse<T>> {
    override fun onFailure(call: Call<IMuseResponse<T>>, t: Throwable) {
        liveData.postValue(UiState.failure(t))
    }

    override fun onResponse(call: Call<IMuseResponse<T>>, response: Response<IMuseResponse<T>>) {
        if (response.isSuccessful && response.body()?.result == "true") {
            val data = response.body()?.data as HashMap<*, *>?
            if (data != null) liveData.postValue(UiState.success(data))
            else liveData.postValue(UiState.failure())
        }
        else{
            liveData.postValue(UiState.failure())
        }
    }
}
