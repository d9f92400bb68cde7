/*
 * Turns one Retrofit result into exactly one LiveData post at most, with kind choosing how the
 * body is read. Each branch casts the body to IMuseResponse and posts its data as the type that
 * kind expects: SciAbout, the first Seal of a list, UserInfo, a list, Marketing, or the news of a
 * HomeInfo. When the call or that kind's check fails, the branch posts null. Kind 5 posts text
 * instead: a sign-up success string or the server's error_message, and a cancel string on network
 * failure. All posts go through postValue, so observers receive them on the main thread.
 */
package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.HomeInfo
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.SciAbout
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.UserInfo
import com.fenveria.tsf.model.Marketing
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * kind picks the branch in both callbacks: 0 to 7 each have their own branch, and any other value
 * reads HomeInfo.
 */
class ImuseDataCallback(private val liveData: MutableLiveData<Any>, private val kind: Int)
    : Callback<Any> {

    companion object {
        /**
         * This is the kind that the secondary constructor always passes.
         */
        const val IMUSE_USER_INFO_RESPONSE = 2

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            0 -> {
                Gson().toJson(response.body())
                // Success here means an HTTP 2xx code and a non-null body. The result flag is not
                // checked.
                if (response.isSuccessful && response.body() != null) {
                    // The cast throws ClassCastException if data is present but not a SciAbout.
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as SciAbout?)
                } else {
                    liveData.postValue(null)
                }
            }
            1 -> {
                if (response.isSuccessful && response.body() != null) {
                    val list = (response.body() as IMuseResponse<*>?)?.data as List<*>?
                    if (!list.isNullOrEmpty()) {
                        // Only the first element is posted. A null or empty list falls through to
                        // the null post below, and the return skips that post on success.
                        val seal = ((response.body() as IMuseResponse<*>?)?.data as List<*>?)?.get(0) as Seal?
                        liveData.postValue(seal)
                        Gson().toJson(seal)
                        return
                    }
                }
                liveData.postValue(null)
            }
            IMUSE_USER_INFO_RESPONSE -> {
                Gson().toJson(response.body())
                // The result field must equal the string "true". A null body gives a null result,
                // so null is posted.
                if (response.isSuccessful && (response.body() as IMuseResponse<*>?)?.result == "true") {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as UserInfo?)
                } else {
                    liveData.postValue(null)
                }
            }
            3 -> {
                Gson().toJson(response.body())
                if (response.isSuccessful && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as List<*>?)
                } else {
                    liveData.postValue(null)
                }
            }
            4 -> {
                Gson().toJson(response.body())
                if (response.isSuccessful && (response.body() as IMuseResponse<*>?)?.result == "true") {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as List<*>?)
                } else {
                    liveData.postValue(null)
                }
            }
            5 -> {
                Gson().toJson(response.body())

                // isSuccessful is not checked here. With a null body, both result and
                // error_message are null, so null is posted.
                if ((response.body() as IMuseResponse<*>?)?.result == "true") {
                    // If the application instance is null, null is posted.
                    liveData.postValue(IMuseumApplication.instance?.getString(R.string.toast_sign_up_success))
                } else {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.error_message)
                }
            }
            6 -> {
                Gson().toJson(response.body())
                if (response.isSuccessful && response.body() != null) {
                    ((response.body() as IMuseResponse<*>?)?.data as Marketing?)?.let {
                        liveData.postValue(it)
                    }
                } else {
                    liveData.postValue(null)
                }
            }
            7 -> {
                if (response.isSuccessful && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as List<*>?)
                } else {
                    liveData.postValue(null)
                }
            }
            else -> {
                if (response.isSuccessful && response.body() != null) {
                    // Only the news field is posted. A null HomeInfo posts null.
                    val homeInfo = (response.body() as IMuseResponse<*>?)?.data as HomeInfo?
                    liveData.postValue(homeInfo?.news)
                } else {
                    liveData.postValue(null)
                }
            }
        }
    }

    /**
     * A network failure posts null for every kind except 5, which posts the cancel text.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            0 -> {
                liveData.postValue(null)
            }
            1 -> {
                liveData.postValue(null)
            }
            IMUSE_USER_INFO_RESPONSE -> {
                liveData.postValue(null)
            }
            3 -> {
                liveData.postValue(null)
            }
            4 -> {
                liveData.postValue(null)
            }
            5 -> {
                liveData.postValue(IMuseumApplication.instance?.getString(R.string.toast_fb_id_access_auth_cancel))

            }
            6 -> {
                liveData.postValue(null)
            }
            7 -> {
                liveData.postValue(null)
            }
            else -> {
                liveData.postValue(null)
            }
        }
    }

    // Always builds the user info callback; the id is not used.
    constructor(id: Int, liveData: MutableLiveData<Any>) :
            this(liveData, IMUSE_USER_INFO_RESPONSE) {

    }

}
