/*
 * Adapts a Retrofit Callback to one MutableLiveData, with the integer mode choosing how a response
 * or failure becomes the posted value. Values are delivered with postValue, so they can come from
 * a background thread and reach observers later on the main thread. Most modes post null on
 * failure, mode 2 posts false, and mode 4 posts a localized connection-failure message. On
 * success, the mode picks what to take from the IMuseResponse body: an About, a list, a true/false
 * flag, a signup message, the whole body, a sorted list, the first event item or a GallaTro.
 */
package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.parser.moshi.SortOrderComparator
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.DataRepository
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.About
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.Event
import callback.ApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the result of an API request to [liveData]; [mode] selects which request is handled. */
class LiveDataCallback<T>(private val liveData: MutableLiveData<Any?>, private val mode: Int)
    : Callback<T> {

    /**
     * The Throwable is not passed on; each mode only posts its own empty or failure value.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        val liveData = this.liveData
        when(mode) {
            0 -> {
                liveData.postValue(null)
                // Only mode 0 sets this flag, and this class never resets it.
                ApiCallback.requestFailed = true
            }
            1 -> {
                liveData.postValue(null)
            }
            2 -> {
                liveData.postValue(false)
            }
            3 -> {
                liveData.postValue(null)
            }
            4 -> {
                // If the application instance is null, null is posted instead of the message.
                liveData.postValue(IMuseumApplication.instance?.getString(R.string.common_connection_fail))
            }
            5 -> {
                liveData.postValue(null)
            }
            6 -> {
                liveData.postValue(null)
            }
            7 -> {
                liveData.postValue(null)
            }
            8 -> {
                liveData.postValue(null)
            }
            else -> {
                liveData.postValue(null)
            }
        }
    }

    /**
     * Modes 0, 1, 2, 5, 6 and 8 gate on serializeAndCheck with a Gson from newGson, modes 3 and 7
     * and the default gate on isSuccessful, and mode 4 gates on neither.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val liveData = this.liveData
        when(mode) {
            0 -> {
                if (SharedHelpers.serializeAndCheck(response, SharedHelpers.newGson(call, "call", response, "response")) && response.body() != null) {
                    // The data field is cast to About, so data of another type throws
                    // ClassCastException here rather than posting null.
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as About?)
                } else {
                    liveData.postValue(null)
                }
            }
            1-> {
                if (SharedHelpers.serializeAndCheck(response, SharedHelpers.newGson(call, "call", response, "response")) && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as List<*>?)
                } else {
                    liveData.postValue(null)
                }
            }
            2 -> {
                // false is posted when the check fails or result is anything but the exact string
                // "true"; a null body or a null result also gives false.
                if (!SharedHelpers.serializeAndCheck(response, SharedHelpers.newGson(call, "call", response, "response")) || !("true" == (response.body() as IMuseResponse<*>?)?.result)) {
                    liveData.postValue(false)
                } else {
                    liveData.postValue(true)
                    // refresh runs only after true has been posted.
                    DataRepository.refresh()
                }
            }
            3 -> {
                if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as List<*>?)
                } else {
                    liveData.postValue(null)
                }
            }
            4 -> {
                SharedHelpers.newGson(call, "call", response, "response").toJson(response.body())
                // With no success check, a null body or a missing "true" result falls to the else
                // branch, which posts error_message, and that can be null.
                if ("true" == (response.body() as IMuseResponse<*>?)?.result) {
                    liveData.postValue(
                        IMuseumApplication.instance?.getString(R.string.signup_success))
                } else {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.error_message)
                }
            }
            5 -> {
                // Unlike the other modes, the whole body is posted, and only when result is
                // exactly "true".
                if (!SharedHelpers.serializeAndCheck(response, SharedHelpers.newGson(call, "call", response, "response")) || response.body() == null || "true" != (response.body() as IMuseResponse<*>?)?.result) {
                    liveData.postValue(null)
                } else {
                    liveData.postValue(response.body())
                }
            }
            6 -> {
                if (SharedHelpers.serializeAndCheck(response, SharedHelpers.newGson(call, "call", response, "response")) && response.body() != null) {
                    // sortedWith returns a new list ordered by SortOrderComparator(7); null data
                    // posts null.
                    liveData.postValue(((response.body() as IMuseResponse<*>?)?.data as List<Any?>?)?.sortedWith(SortOrderComparator(7)))
                } else {
                    liveData.postValue(null)
                }
            }
            7 -> {
                // Null is posted when the request itself was not successful.
                if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Only the first Event counts. For events [Event(list=[a, b]), …], a is
                    // posted, while a null or empty outer or inner list posts null.
                    val events = (response.body() as IMuseResponse<*>?)?.data as List<*>?
                    if (events != null && events.isNotEmpty()) {
                        val list = (events[0] as Event).list
                        if (list != null && list.isNotEmpty()) {
                            liveData.postValue((events[0] as Event).list!![0])
                        } else {
                            liveData.postValue(null)
                        }
                    } else {
                        liveData.postValue(null)
                    }
                } else {
                    liveData.postValue(null)
                }
            }
            8 -> {
                if (SharedHelpers.serializeAndCheck(response, SharedHelpers.newGson(call, "call", response, "response")) && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as GallaTro?)
                } else {
                    liveData.postValue(null)
                }
            }
            else -> {
                // Any mode outside 0 to 8 is handled like mode 3.
                if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    liveData.postValue((response.body() as IMuseResponse<*>?)?.data as List<*>?)
                } else {
                    liveData.postValue(null)
                }
            }
        }
    }
}
