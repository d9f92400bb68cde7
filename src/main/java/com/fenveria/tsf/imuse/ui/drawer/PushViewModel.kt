package com.fenveria.tsf.imuse.ui.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House

class PushViewModel : ViewModel() {

    private val buffer = ImNotificationActivityRep()

    var house: House? = null

    val livePush = MutableLiveData<Any>()

    /**
     * livePush is handed to the repository to fill; observers cast its Any value.
     */
    fun loadPush() {
        buffer.dbGetPush(livePush)
    }
}
