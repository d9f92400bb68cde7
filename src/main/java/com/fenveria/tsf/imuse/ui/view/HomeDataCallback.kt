/*
 * Routes results for home screen views through one object, where kind decides what primary and
 * secondary hold. As a Retrofit callback, kind 1 turns a notice response into the list for one
 * house's zone and posts it to the secondary LiveData. Any other kind splits a home info response
 * into the hot menu on primary and the news on secondary. As an index callback, it shows a chosen
 * picture in a news detail fragment.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import adapters.IntCallback
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.imuse.api.bean.HomeInfo
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeDataCallback(val kind: Int,
                       val primary: Any?,
                       val secondary: Any?) : IntCallback, Callback<Any> {

    /**
     * Expects primary to be the detail fragment and secondary its list of picture URLs. The zoom
     * view is shown before the lookup, so a null entry leaves it visible without calling
     * showZoomPic, and an index past the end of the list throws.
     */
    override fun onIndexSelected(index: Int) {
        val fragment = primary as ImNewsDetailFragment
        val cdb = fragment.binding!!
        (cdb.zoom as WebView).visibility = View.VISIBLE
        val selected = (secondary as ArrayList<String?>).get(index)
        selected ?: return
        fragment.showZoomPic(selected)
    }

    override fun onFailure(call: Call<Any>, fail: Throwable) {
        // Posts null to each LiveData this kind fills, so observers see the failure instead of
        // keeping stale data; postValue lets this run off the main thread.
        when (kind) {
            1 -> {
                (secondary as MutableLiveData<List<*>?>).postValue(null)
            }
            else -> {
                (primary as MutableLiveData<List<String>?>).postValue(null)
                (secondary as MutableLiveData<List<News>?>).postValue(null)
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            1 -> {
                if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // The data arrives untyped, so it is written back to JSON and read again with
                    // a map type token. A null house, or a zone the map lacks, posts null.
                    val gson = Gson()
                    // Notices are keyed by zone; pick the list for the current house's zone.
                    val map = gson.fromJson<Map<String?, List<*>?>>(gson.toJson((response.body() as IMuseResponse<*>?)?.data as JsonElement?), `ImHomeFragmentRep$httpNotice$1$onResponse$type$1`().type)
                    (secondary as MutableLiveData<List<*>?>).postValue(map!!.get((primary as House?)?.zone_en))
                }
                else {
                    (secondary as MutableLiveData<List<*>?>).postValue(null)
                }
            }
            else -> {
                if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Hot menu and news come from the same HomeInfo; a body whose data is null
                    // posts null to both.
                    val data = (response.body() as IMuseResponse<*>?)?.data as HomeInfo?
                    val hotMenu = if (data != null) data.hot_menu else null
                    val news = (response.body() as IMuseResponse<*>?)?.data as HomeInfo?
                    (primary as MutableLiveData<List<String>?>).postValue(hotMenu)
                    (secondary as MutableLiveData<List<News>?>).postValue(news?.news)
                } else {
                    (secondary as MutableLiveData<List<News>?>).postValue(null)
                    (primary as MutableLiveData<List<String>?>).postValue(null)
                }
            }
        }
    }
}
