package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.AreaApiParams
import com.fenveria.tsf.imuse.api.bean.House

/** The museums (halls) of an area, or of every area for a null area, from the buildings list. */
class EventListViewModel : ViewModel() {
    var area: Area? = null
    val halls = MutableLiveData<List<House>>()

    /** The same list, as the portal's deep links read it. */
    val events: MutableLiveData<List<House>>
        get() = halls

    fun fetchHalls(area: String?) {
        ApiClients.createImApi().getBuildings(AreaApiParams(area).map())
            ?.enqueue(LiveDataCallback(@Suppress("UNCHECKED_CAST") (halls as MutableLiveData<Any?>), 1))
    }

    fun load(area: String?) = fetchHalls(area)
}
