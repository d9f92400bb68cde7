package com.fenveria.tsf

import androidx.lifecycle.MediatorLiveData
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.util.AppGlobals
import login.LoginManager

/**
 * The member's login as live data for the screens: loaded from LoginManager on first use, saved
 * there on login and cleared there on logout.
 */
object AppNavigator {

    private val loginLive = MediatorLiveData<Login?>()
    private var loaded = false

    @JvmStatic
    fun getLoginData(): MediatorLiveData<Login?> {
        if (!loaded) {
            loaded = true
            AppGlobals.application?.let { loginLive.value = LoginManager.getInstance().getLogin(it) }
        }
        return loginLive
    }

    @JvmStatic fun getLoginLiveData() = getLoginData()
    @JvmStatic fun loginLiveData() = getLoginData()
    @JvmStatic fun loginData() = getLoginData()
    @JvmStatic fun liveLogin() = getLoginData()
    @JvmStatic fun getLiveLogin() = getLoginData()

    /** Stores the member and tells the observers; a null user counts as a logout. */
    @JvmStatic
    fun saveLogin(user: Login?) {
        AppGlobals.application?.let { LoginManager.getInstance().saveLogin(it, user) }
        loaded = true
        loginLive.postValue(user)
    }

    @JvmStatic
    fun logout() = saveLogin(null)

    @JvmStatic
    fun finishLogout() = logout()
}
