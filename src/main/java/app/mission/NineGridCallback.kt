/*
 * Translates a Retrofit response carrying NineGridData into UiState values posted on a LiveData.
 * postValue can be called from any thread and delivers on the main thread.
 */
package app.mission

import androidx.lifecycle.MutableLiveData

import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.NineGridData
import com.fenveria.tsf.model.uistate.UiState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NineGridCallback(private val liveData: MutableLiveData<UiState<*>>) : Callback<IMuseResponse<NineGridData>>
{
    override fun onFailure(call: Call<IMuseResponse<NineGridData>>, t: Throwable) {
        val state = UiState.failure(t)
        liveData.postValue(state)
    }

    override fun onResponse(call: Call<IMuseResponse<NineGridData>>, response: Response<IMuseResponse<NineGridData>>) {
        if (response.isSuccessful && response.body() != null)
        {
            response.body()?.let {
                // A successful response with null data returns without posting, so observers keep
                // their previous state.
                if ( it.data == null )
                    return
                (it.data as NineGridData).let {
                    liveData.postValue(UiState.success(it))
                }
            }
        }
        else
        {
            // Non-2xx responses and empty bodies post a failure with no throwable.
            liveData.postValue(UiState.failure())
        }
    }
}
