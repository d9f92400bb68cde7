/*
 * Turns a redeem request's Retrofit outcome into a UiState on the given LiveData. A network error
 * posts a failure carrying the throwable, and a response posts either success(true) or a bare
 * failure.
 */
package app.mission

import androidx.lifecycle.MutableLiveData

import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.uistate.UiState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemCallback(private val liveData: MutableLiveData<UiState<*>>) : Callback<IMuseResponse<Any>>
{
    override fun onFailure(call: Call<IMuseResponse<Any>>, t: Throwable) {
        val state = UiState.failure(t)
        liveData.postValue(state)
    }

    override fun onResponse(call: Call<IMuseResponse<Any>>, response: Response<IMuseResponse<Any>>) {
        if (response.isSuccessful && response.body() != null)
        {
            response.body()?.let {
                // The result field is compared as the text "true"; any other value, including
                // null, counts as a failure.
                if ( it.result == "true" )
                    liveData.postValue(UiState.success(true))
                else
                    liveData.postValue(UiState.failure())
            }
        }
        else
        {
            liveData.postValue(UiState.failure())
        }
    }
}
