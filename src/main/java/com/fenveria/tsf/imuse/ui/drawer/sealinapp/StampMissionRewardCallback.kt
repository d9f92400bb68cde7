/*
 * Turns a Retrofit call's outcome into a UiState posted to a LiveData, joining returned reward
 * statuses to seals by ss_id.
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

class StampMissionRewardCallback(private val resultLiveData: MutableLiveData<Any>,
                          private val seals: List<Seal>) : Callback<Any>
{
    override fun onFailure(call: Call<Any>, t: Throwable)
    {
        resultLiveData.postValue(UiState.failure(t))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>)
    {
        // Needs both an HTTP success code and a body result equal to the string "true"; otherwise,
        // or when data is null, a failure without a throwable is posted.
        if(response.isSuccessful && (response.body() as IMuseResponse<*>?)?.result == "true")
        {
            val rewardBody = (response.body() as IMuseResponse<*>?)?.data as HashMap<String, SealRewardStatus>?

            if(rewardBody != null)
            {
                val rewardList = arrayListOf<Pair<SealRewardStatus, Seal>>()
                // Pairs keep the order of seals, and seals with a null ss_id or no matching key
                // are dropped, so ids "1", null and "3" against keys "1" and "2" yield one pair.
                seals.forEach{
                    it.ss_id?.let{ssid->
                        rewardBody[ssid]?.let{reward->
                            rewardList.add(Pair(reward, it))
                        }
                    }
                }

                resultLiveData.postValue(UiState.success(rewardList))
            }
            else
                resultLiveData.postValue(UiState.failure())
        }
        else
            resultLiveData.postValue(UiState.failure())
    }
}
