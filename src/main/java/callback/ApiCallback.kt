package callback

import alvonix.AlvoNixStore
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.model.UserRecord
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A request answer that needs no screen: kind 26 is a recorded visit, whose answer is not read;
 * kind 29 brings the user's records into AlvoNixStore. Kinds 20, 22 and 24 are held by their view
 * models and get no answer.
 */
class ApiCallback(val kind: Int) : Callback<Any?>, ResultCallback {
    companion object {
        /** Set when a request of LiveDataCallback's mode 0 fails. */
        @JvmField
        var requestFailed: Boolean = false
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}

    override fun onFailure(call: Call<Any?>, t: Throwable) {}

    override fun onResult(resultShell: ResultShell) {
        if (kind == 29 && resultShell.result) {
            val gson = AppUtils.getGson()
            AlvoNixStore.dataLiveData.postValue(gson.fromJson(gson.toJson(resultShell.data), UserRecord::class.java))
        }
    }

    override fun onError(e: Exception) {}
}
