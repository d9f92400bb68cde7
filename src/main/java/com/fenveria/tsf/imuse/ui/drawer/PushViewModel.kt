/*
 * Loads stored Push entries for observers. loadPush runs the repository query on the IO dispatcher
 * inside viewModelScope, so the query is cancelled when the view model is cleared.
 */
package com.fenveria.tsf.imuse.ui.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenveria.tsf.model.Push
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenveria.tsf.imuse.api.bean.House

class PushViewModel : ViewModel() {

    private val buffer = ImNotificationActivityRep()

    var house: House? = null

    val livePush = MutableLiveData<List<Push>>()

    fun loadPush() {
        viewModelScope.launch(Dispatchers.IO) {
            buffer.dbGetPush(livePush)
        }
    }
}
