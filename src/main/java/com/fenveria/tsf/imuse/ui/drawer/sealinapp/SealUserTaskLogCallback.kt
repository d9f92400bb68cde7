/*
 * Posts the result of a seal task log request to the LiveData: either success with the body's data
 * read as a SealUserTaskLog, or failure.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.SealUserTaskLog
import com.fenveria.tsf.model.uistate.UiState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SealUserTaskLogCallback<T>(startDate: String, endDate: String, private val liveData: MutableLiveData<UiState<SealUserTaskLog>>)  : Callback<IMuseResponse<T>> {
    override fun onFailure(call: Call<IMuseResponse<T>>, t: Throwable) {
        // Errors that produce no HTTP response arrive here, and the Throwable is kept in the
        // failure state.
        liveData.postValue(UiState.failure(t))
    }

    override fun onResponse(call: Call<IMuseResponse<T>>, response: Response<IMuseResponse<T>>) {
        // Both checks are needed. A successful HTTP reply with no body, or with a result other
        // than the string "true", goes to the failure branch below.
        if (response.isSuccessful && response.body()?.result == "true") {
            val data = response.body()?.data as SealUserTaskLog?
            if (data != null) liveData.postValue(UiState.success(data))
            else liveData.postValue(UiState.failure())
        }
        else{
            liveData.postValue(UiState.failure())
        }
    }
}
