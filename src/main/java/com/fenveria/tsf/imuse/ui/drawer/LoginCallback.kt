/*
 * Handles the server's reply to a social login request and reports the outcome through the login
 * LiveData. A reply counts as success only when the HTTP call succeeded, a body exists and its
 * result field equals the string "true". On success, the returned user gets the avatar URL
 * captured when the request was built, and is saved through the navigator before true is posted.
 * Mode 0, used for Facebook, also logs out of the Facebook SDK on any failure. Other modes only
 * post false.
 */
package com.fenveria.tsf.imuse.ui.drawer

import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginManager
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.Login
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(val avatarUrl: String, val liveLogin: MutableLiveData<Boolean>, val mode: Int) :
        Callback<IMuseResponse<Login>> {

    override fun onResponse(call: Call<IMuseResponse<Login>>, response: Response<IMuseResponse<Login>>) {
        if (mode == 0) {
            if (response.isSuccessful.not() || (response.body() == null)) {
                LoginManager.getInstance().logOut()
                liveLogin.postValue(false)
            } else {
                val resp = response.body() as IMuseResponse<*>?
                if (resp?.result == "true") {
                    // If the body carries no data, user is null and saveLogin receives null, yet
                    // true is still posted.
                    val user = (response.body() as IMuseResponse<*>?)?.data as Login?
                    user?.avatarUrl = avatarUrl
                    AppNavigator.saveLogin(user)
                    liveLogin.postValue(true)
                } else {
                    LoginManager.getInstance().logOut()
                    liveLogin.postValue(false)
                }
            }
        } else {
            if (response.isSuccessful.not() || (response.body() == null)) {
                liveLogin.postValue(false)
            } else {
                val resp = response.body() as IMuseResponse<*>?
                if (resp?.result == "true") {
                    val user = (response.body() as IMuseResponse<*>?)?.data as Login?
                    user?.avatarUrl = avatarUrl
                    AppNavigator.saveLogin(user)
                    liveLogin.postValue(true)
                } else {
                    liveLogin.postValue(false)
                }
            }
        }
    }

    override fun onFailure(call: Call<IMuseResponse<Login>>, t: Throwable) {
        when(mode) {
            0 -> {
                LoginManager.getInstance().logOut()
                liveLogin.postValue(false)
            }
            else -> liveLogin.postValue(false)
        }
    }
}
