/*
 * Converts a Retrofit response with a reward list into UiState values on a LiveData. Success
 * carries the list, while network errors, non-2xx replies, empty bodies and null data each post a
 * failure.
 */
package app.mission

import androidx.lifecycle.MutableLiveData

import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.model.uistate.UiState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RewardListCallback(private val liveData: MutableLiveData<UiState<*>>) : Callback<IMuseResponse<List<Reward>>>
{
    /**
     * Only this branch attaches the throwable to the failure.
     */
    override fun onFailure(call: Call<IMuseResponse<List<Reward>>>, t: Throwable) {
        val state = UiState.failure(t)
        liveData.postValue(state)
    }

    override fun onResponse(call: Call<IMuseResponse<List<Reward>>>, response: Response<IMuseResponse<List<Reward>>>) {
        if (response.isSuccessful && response.body() != null)
        {
            response.body()?.let {
                // A null data field becomes a failure state.
                if ( it.data == null ) {
                    liveData.postValue(UiState.failure())
                    return
                }
                (it.data as List<Reward>).let {
                    liveData.postValue(UiState.success(it))
                }
            }
        }
        else
        {
            liveData.postValue(UiState.failure())
        }
    }
}
