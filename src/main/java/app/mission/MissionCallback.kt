/*
 * Turns the outcome of a Retrofit call for a mission list into a UiState posted on the given
 * LiveData, which postValue allows from any thread. A transport error becomes a failure carrying
 * the Throwable. A non-2xx status, a missing body or null data become a failure without a cause,
 * and any non-null list, even an empty one, becomes success.
 */
package app.mission

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.uistate.UiState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MissionCallback(private val liveData: MutableLiveData<UiState<*>>) : Callback<IMuseResponse<List<Mission>>> {
    override fun onFailure(call: Call<IMuseResponse<List<Mission>>>, t: Throwable) {
        liveData.postValue(UiState.failure(t))
    }

    override fun onResponse(
        call: Call<IMuseResponse<List<Mission>>>,
        response: Response<IMuseResponse<List<Mission>>>
    ) {
        if (!response.isSuccessful || response.body() == null) {
            liveData.postValue(UiState.failure())
        } else {
            // A body whose data is null becomes a failure state.
            val data = response.body()?.data
            if (data == null) {
                liveData.postValue(UiState.failure())
            } else {
                liveData.postValue(UiState.success(data))
            }
        }
    }


}
