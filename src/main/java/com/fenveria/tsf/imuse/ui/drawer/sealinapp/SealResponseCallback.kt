/*
 * Turns a Retrofit reply into a UiState for a list screen. When the body's result is "true", its
 * data list is sorted with a SortOrderComparator and posted as success. Any other result posts a
 * failure built from the server's error message through AppUtils.localizedErrorMessage. A bad
 * status, an empty body or a transport error posts a failure from that call with an empty string,
 * so Retrofit's Throwable is not passed on.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.uistate.UiState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.map.AppUtils

class SealResponseCallback(
    private val liveData: MutableLiveData<Any>,
    private val repository: AboutCallback
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful && response.body() != null) {
            if ((response.body() as IMuseResponse<*>?)?.result == "true") {
                val data = (response.body() as IMuseResponse<*>?)?.data as List<*>?
                val uiContent = data?.sortedWith(com.airbnb.lottie.parser.moshi.SortOrderComparator(6))
                liveData.postValue(UiState.Success(uiContent))
                Gson().toJson(uiContent)
            } else {
                val errorMessage = (response.body() as IMuseResponse<*>?)?.error_message
                val s = AppUtils.localizedErrorMessage(errorMessage)
                liveData.postValue(UiState.failure(Throwable(s)))
            }
        } else {
            val s = AppUtils.localizedErrorMessage("")
            liveData.postValue(UiState.failure(Throwable(s)))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        val s = AppUtils.localizedErrorMessage("")
        liveData.postValue(UiState.failure(Throwable(s)))
    }
}
