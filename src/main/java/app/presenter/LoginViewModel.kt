/*
 * Signs a user in with a Facebook access token or a Google account, then sends the profile to a
 * server login endpoint. The Facebook path stores a picture URL that carries the token and starts
 * an asynchronous Graph me request, whose reply goes to a DispatchCallback. The Google path stores
 * the account photo and calls login directly. login turns the mode into an endpoint, serializes
 * id, name and email as JSON, and posts them with the device id.
 */
package app.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import app.image.BitmapTarget
import app.event.DispatchAction
import com.facebook.GraphRequest
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.LazyFactory
import util.ParamWrapper

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    val tag: String = LoginViewModel::class.java.simpleName
    val loginStatus: Lazy<Any?> = lazy(LazyFactory(25))
    /**
     * login reads this holder's value as MediatorLiveData, so the factory must yield that type or
     * the cast throws ClassCastException.
     */
    val loginResult: Lazy<Any?> = lazy(LazyFactory(26))
    /**
     * Holds whatever the last sign-in wrote; a null Google photo URI becomes the text null through
     * the string template.
     */
    var photoUrl: String = ""

    val repository: Lazy<Any?> = lazy(DispatchAction(application, 15))

    fun loadFacebookProfile(token: AccessToken) {
        photoUrl = "https://graph.facebook.com/me/picture?type=large&method=GET&access_token=${token.token}"
        val request = GraphRequest.newMeRequest(token, DispatchCallback(this, 14))
        request.parameters = SharedHelpers.stringBundle("fields", "id,name,email,gender,birthday")
        request.executeAsync()
    }

    fun loginWithGoogle(account: GoogleSignInAccount) {
        photoUrl = "${account.photoUrl}"
        login(
            1,
            account.id!!,
            account.displayName!!,
            account.email!!
        )
    }

    fun login(
        mode: Int,
        id: String,
        name: String,
        email: String
    ) {
        // makes sure the result holder exists before the request is sent
        loginResult.value as MediatorLiveData<*>
        // Mode 0 selects fb_login and mode 1 selects google_login; any other mode gives null, so
        // no request is sent.
        val endpoint = when (mode) {
            0 -> "fb_login"
            1 -> "google_login"
            else -> null
        }
        if (endpoint != null) {
            val parameter = AppUtils.getGson().toJson(ParamWrapper.wrap(Login.LoginParam(id, name, email)))
            // The reply is handled by a BitmapTarget built from the same mode, so each endpoint's
            // result is told apart by it.
            AppUtils.request(
                endpoint,
                mapOf("parameter" to parameter, "device_id" to AppGlobals.deviceId),
                BitmapTarget(mode, 5, this)
            )
        }
    }

}
