package network

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Kind 19: the official events of get_theme_guide, keyed by zone. The list of the house's zone_en
 * is posted to live, and null when the call fails, the answer is empty or the zone has none.
 */
class ResponseCallback<T>(private val kind: Int, private val house: House?, private val live: MutableLiveData<T>) :
    Callback<IMuseResponse<HashMap<String, T>>> {

    override fun onResponse(call: Call<IMuseResponse<HashMap<String, T>>>, response: Response<IMuseResponse<HashMap<String, T>>>) {
        live.postValue(response.body()?.data?.get(house?.zone_en))
    }

    override fun onFailure(call: Call<IMuseResponse<HashMap<String, T>>>, t: Throwable) {
        live.postValue(null)
    }
}
