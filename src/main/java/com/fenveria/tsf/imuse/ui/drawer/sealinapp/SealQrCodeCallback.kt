/*
 * Turns the Retrofit reply of the seal QR code request into one ResultShell posted to liveData
 * from either callback, so an observer gets exactly one value per request whatever the outcome.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.ResultShell
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the seal QR code request's outcome to liveData as a ResultShell; a failed call posts result false. */
class SealQrCodeCallback(
    private val liveData: MutableLiveData<ResultShell?>,
    private val owner: Any?,
    private val kind: Int
) : Callback<IMuseResponse<Any>> {
    override fun onResponse(call: Call<IMuseResponse<Any>>, response: Response<IMuseResponse<Any>>) {
        val body = response.body()
        val shell = ResultShell()
        // A null body gives false here, and data and error_message then stay null.
        shell.result = response.isSuccessful && body?.result == "true"
        shell.data = body?.data
        shell.error_message = body?.error_message
        liveData.postValue(shell)
    }

    override fun onFailure(call: Call<IMuseResponse<Any>>, t: Throwable) {
        val shell = ResultShell()
        // A network or conversion failure carries only the throwable's message; data is left
        // unset.
        shell.error_message = t.message
        liveData.postValue(shell)
    }
}
