/*
 * Holds the date range and filters for the stamp record screen and runs its two requests.
 * fetchSeals enqueues a task log query from startDate to endDate, and its callback posts the
 * result to liveSeal. downloadPdf posts Loading to liveTaskLog, then fetches the PDF for the same
 * range through StampRecordRep in viewModelScope, handing it liveTaskLog for the outcome.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealUserTaskLog
import com.fenveria.tsf.imuse.api.bean.SealUserTaskLogParams
import com.fenveria.tsf.imuse.api.bean.UserSealSetRecord
import com.fenveria.tsf.model.uistate.UiState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.api.ApiClients

class StampRecordViewModel : ViewModel() {
    val repository =
        StampRecordRep()

    var house = House("", "", "", "nmns", "#20ba76")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var startDate = "2022-01-01"
    var endDate = "2099-12-31"
    var selectedStamp:String? = null

    init {
        // Replaces the default endDate with today's date in yyyy-MM-dd form. This works only
        // because dateFormat is declared above this block and so is already set.
        endDate = dateFormat.format(Calendar.getInstance().time)
    }

    var area: String = UserSealSetRecord.Area.ALL.value

    val liveSeal = MutableLiveData<UiState<*>>()
    val liveSealData: LiveData<UiState<*>> = liveSeal

    fun fetchSeals() {
        liveSeal.let {
            // Both dates are passed to the callback as well as to the request, so the result it
            // posts can be tied to the range that was asked for.
            ApiClients.createImApi()
                .getUserTaskLog(SealUserTaskLogParams(startDate, endDate).map())
                .enqueue(SealUserTaskLogCallback(startDate, endDate, it as MutableLiveData<UiState<SealUserTaskLog>>))
        }
    }

    val liveTaskLog = MutableLiveData<UiState<*>>()
    val liveTaskLogData: LiveData<UiState<*>> = liveTaskLog

    fun downloadPdf(name: String) {
        liveTaskLog.let {
            // Loading is posted before the coroutine starts, so observers see it before the
            // repository call begins. The coroutine is cancelled when the view model is cleared.
            it.postValue(UiState.loading())
            viewModelScope.launch {
                repository.httpGetUserTaskLogPdf(
                    startDate,
                    endDate,
                    name,
                    it as MutableLiveData<UiState<Int>>
                )
            }
        }
    }
}
