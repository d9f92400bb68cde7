/*
 * Holds the event detail data: an event fetched by id into LiveData, plus a House slot and a QR
 * encoder.
 */
package com.fenveria.tsf.imuse.ui.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.OneEventParams
import com.fenveria.tsf.imuse.ui.LiveDataCallback
import com.fenveria.tsf.model.EventInfo
import qrcode.QrCodeEncoder

class EventDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val dTag: String = EventDetailViewModel::class.java.simpleName

    val helper = QrCodeEncoder(26)
    val liveEventInfo = MutableLiveData<EventInfo>()
    var house: House? = null

    fun loadEventInfo(eventId: Int) {
        // An id of zero or below sends no request and leaves liveEventInfo unchanged. Otherwise
        // the call runs asynchronously and the callback puts its result into the LiveData.
        if (eventId > 0) {
            ApiClients.createImApi()
                    .getEvents(OneEventParams(eventId.toString()).map())
                    ?.enqueue(LiveDataCallback(liveEventInfo as MutableLiveData<Any?>, 7))
        }
    }
}
