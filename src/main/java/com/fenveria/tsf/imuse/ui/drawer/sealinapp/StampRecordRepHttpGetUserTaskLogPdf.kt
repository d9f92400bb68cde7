/*
 * Requests the task log PDF for a date range and name, then passes the body to saveFile and
 * collects its percentages with a ProgressCollector built on liveProgress.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.GetUserTaskLogPdfParams
import com.fenveria.tsf.model.uistate.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal suspend fun StampRecordRep.httpGetUserTaskLogPdf(startDate: String, endDate: String, name: String, liveProgress: MutableLiveData<UiState<Int>>) {
    val api = ApiClients.createImApi()
    val params = GetUserTaskLogPdfParams(startDate, endDate, name) // 自定义的请求参数类

    // A failed request (no connection, an error status) ends the download as failed.
    val response = try {
        api.downloadUserTaskLogPdf(params.map())
    } catch (e: Exception) {
        liveProgress.postValue(UiState.failure(e))
        return
    }

    // saveFile emits after every 8 KB chunk, so distinctUntilChanged drops repeated percentages;
    // flowOn runs the file copy on the IO dispatcher.
    saveFile(name, response).flowOn(Dispatchers.IO).distinctUntilChanged().collect(ProgressCollector(liveProgress as MutableLiveData<UiState<*>>))
}
