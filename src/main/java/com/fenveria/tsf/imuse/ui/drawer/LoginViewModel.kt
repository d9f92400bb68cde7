/*
 * Drives Google and Facebook sign-in and holds the resulting login state. Both paths end in a
 * server login request, and its reply, handled by LoginCallback, posts to liveLogin. The Facebook
 * path first asks the Graph API for the user's profile, and the Graph callback sends the request.
 * avatarUrl must be set before the request is built, because its current value is handed to the
 * callback at that point.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.Privacy
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.fenveria.tsf.imuse.api.bean.LoginApiParams
import com.facebook.CallbackManager
import com.fenveria.tsf.model.Login
import util.ParamWrapper

class LoginViewModel @JvmOverloads constructor(application: Application)
    : AndroidViewModel(application) {

    /**
     * Created on first access by the factory, which requests an ID token and the email.
     */
    val googleSignInClient by lazy(GoogleSignInClientFactory(application, 0))

    fun loginWithGoogle(acct: GoogleSignInAccount) {
        try {
            val userPhotoUrl: Uri? = acct.photoUrl
            val url: String = userPhotoUrl?.toString() ?: ""
            avatarUrl = url
        }
        catch (e: Exception) {
            // The avatar is optional; keep the previous URL.
        }
        val id = acct.id
        val userName = acct.displayName
        val userEmail = acct.email
        // The server login is sent only when the id, name and email are all present. An account
        // missing any of them fails at once with false.
        when {
            (id != null)
                    && (userName != null)
                    && (userEmail != null) -> {
                val json: String = Gson().toJson(ParamWrapper.wrap(Login.LoginParam(id, userName, userEmail)))
                ApiClients.createImApi()
                        .loginGoogle(LoginApiParams(json).map())
                        ?.enqueue(LoginCallback(avatarUrl, liveLogin, 1))
            } else -> liveLogin.postValue(false)
        }
    }

    fun loginWithFacebook(token: AccessToken) {
        // The avatar is the Graph picture URL for the current user, carrying the access token.
        avatarUrl = "https://graph.facebook.com/me/picture?type=large&method=GET&access_token=${token.token}"
        run {
            val request = GraphRequest.newMeRequest(token, ListenerAdapter(this@LoginViewModel))
            val parameters = Bundle()
            // The Graph callback in ListenerAdapter reads only id, name and email from this list.
            parameters.putString("fields", "id,name,email,gender,birthday")
            request.parameters = parameters
            request.executeAsync()
        }
    }

    val liveStatus: MutableLiveData<Privacy> = MutableLiveData()
    val loginCache = Inventory();
    val liveLogin: MutableLiveData<Boolean> = MutableLiveData()
    var avatarUrl: String = ""
    var loggedIn: Boolean = false
    var userId: String = ""
    var lastLoginName: String? = null
    var house: House? = null
    /**
     * Creation of the Facebook callback manager waits until the value is first read.
     */
    val lazyDefault = lazy { CallbackManager.Factory.create() }

    // Facebook's login result: a token signs in to the server, a cancel or an error fails the login.
    val callbackFacebook = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) = loginWithFacebook(result.accessToken)
        override fun onCancel() = liveLogin.postValue(false)
        override fun onError(error: FacebookException) = liveLogin.postValue(false)
    }
}
