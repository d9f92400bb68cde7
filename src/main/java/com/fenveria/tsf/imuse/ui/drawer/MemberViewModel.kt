/*
 * Holds the member screen's LiveData outputs, the currently selected house and a lazily built
 * Google sign-in client. It also sends the logout request for whichever kind of login the stored
 * user has.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.api.ApiClients
import callback.ApiCallback
import app.image.BitmapTarget
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.LogoutApiParams
import com.fenveria.tsf.model.Login

class MemberViewModel(application: Application) : AndroidViewModel(application) {

    val cache = ApiCallback(20)
    val liveState = MutableLiveData<Any>()
    val liveResult = MutableLiveData<Any>()
    val liveEvent = MutableLiveData<Any>()
    val liveRevokeUser = MutableLiveData<Any?>()
    /**
     * The client is built only on the first read of value, which logout performs on every call.
     */
    val googleSignInClient = lazy(GoogleSignInClientFactory(application, 1))
    var house: House? = null

    fun logout() {
        val user = AppNavigator.loginData().value as Login?
        // 0: Facebook login, 1: Google login, 2: any other login
        val loginType = when {
            // fb_id is checked first, so a user with both fb_id and google_id counts as a Facebook
            // login (0). A null user falls through to 2.
            user?.fb_id != null -> 0
            user?.google_id != null -> 1
            else -> 2
        }
        val token = user?.login_token
        // The client is created for every login type, because the logout callback (BitmapTarget) always takes it.
        val signInClient: GoogleSignInClient = googleSignInClient.value
        ApiClients.createImApi().logout(LogoutApiParams(token).map())
            .enqueue(BitmapTarget(loginType, 2, signInClient))
    }
}
