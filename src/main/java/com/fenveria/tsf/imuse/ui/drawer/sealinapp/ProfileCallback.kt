/*
 * Posts the outcome of a request whose data is a List. Success with that list is posted only when
 * the HTTP response is successful, the body's result equals "true" and the data is non-null.
 * postValue can be called from any thread, and LiveData delivers the state to observers on the
 * main thread.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.uistate.UiState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileCallback<T>(private val liveData: MutableLiveData<UiState<List<*>>>)  : Callback<IMuseResponse<T>> {
    override fun onFailure(call: Call<IMuseResponse<T>>, t: Throwable) {
        liveData.postValue(UiState.failure(t))
    }

    override fun onResponse(call: Call<IMuseResponse<T>>, response: Response<IMuseResponse<T>>) {
        if (response.isSuccessful && response.body()?.result == "true") {
            val data = response.body()?.data as List<*>?
            if (data != null) liveData.postValue(UiState.success(data))
            else liveData.postValue(UiState.failure())
        }
        else{
            liveData.postValue(UiState.failure())
        }
    }
}
