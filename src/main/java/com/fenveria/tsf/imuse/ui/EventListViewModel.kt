package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.AreaApiParams
import com.fenveria.tsf.imuse.api.bean.House

/** The portal's museums (houses), loaded from the buildings list of area. */
class EventListViewModel : ViewModel() {
    val events = MutableLiveData<List<House>>()

    fun load(area: String?) {
        ApiClients.createImApi().getBuildings(AreaApiParams(area).map())?.enqueue(LiveDataCallback(@Suppress("UNCHECKED_CAST") (events as MutableLiveData<Any?>), 1))
    }
}
