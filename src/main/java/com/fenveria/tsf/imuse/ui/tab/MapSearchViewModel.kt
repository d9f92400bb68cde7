/*
 * Holds search state for the map tab and sends event searches through the Im API, handing the
 * asynchronous reply to a ComponentDelegate tied to this view model.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import app.delegate.ComponentDelegate
import com.fenveria.tsf.imuse.api.bean.EventSearchParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.Event

class MapSearchViewModel(application: Application) : AndroidViewModel(application) {
    val searchResults = MediatorLiveData<Any?>()
    val loadingState = MediatorLiveData<List<Event>?>()
    val errorMessage = MutableLiveData<Any?>()
    var house : House? = null

    companion object {
        /**
         * Lives in the companion, so every MapSearchViewModel shares this one instance.
         */
        val latestResult = MediatorLiveData<List<Event>?>()
    }

    fun search(mcId : Int?, zone : String?, begin : String?, end : String?, keyword : String?, area : String?) : MediatorLiveData<Any?> {
        val result = searchResults
        val call = ApiClients.createImApi().getEvents(
            EventSearchParams(mc_id = mcId?.toString(), lang = zone, begin = begin, end = end, q = keyword, area = area).map()
        )
        (call as retrofit2.Call<Any>?)?.enqueue(ComponentDelegate(this@MapSearchViewModel, 16))
        // Returned before the enqueued request completes, and the same searchResults instance
        // comes back on every call.
        return result
    }
}
