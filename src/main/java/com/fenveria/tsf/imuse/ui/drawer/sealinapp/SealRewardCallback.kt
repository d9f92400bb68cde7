/*
 * Turns the seal reward request's outcome into a UiState on liveSeals; network errors,
 * unsuccessful responses, a result other than the string "true" and null data each post a failure.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealRewardStatus
import com.fenveria.tsf.model.uistate.UiState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SealRewardCallback(
    private val liveSeals: MutableLiveData<UiState<Any?>>,
    private val seals: List<Seal>
) : Callback<IMuseResponse<Any>> {
    override fun onFailure(call: Call<IMuseResponse<Any>>, e: Throwable) {
        liveSeals.postValue(UiState.failure(e))
    }

    override fun onResponse(
        call: Call<IMuseResponse<Any>>,
        response: Response<IMuseResponse<Any>>
    ) {
        // data is read as seal id to reward status, and seals are paired with their status in list
        // order, dropping those without an id or entry: seals "a" and "b" against a map holding
        // only "b" give one pair.
        if (response.isSuccessful && response.body()?.result == "true") {
            (response.body()?.data as HashMap<String, SealRewardStatus>?)?.let { map ->
                liveSeals.postValue(UiState.success(seals.mapNotNull { seal -> seal.ss_id?.let { map[it] }?.to(seal) }))
            } ?: liveSeals.postValue(UiState.failure())
        } else {
            liveSeals.postValue(UiState.failure())
        }
    }
}
