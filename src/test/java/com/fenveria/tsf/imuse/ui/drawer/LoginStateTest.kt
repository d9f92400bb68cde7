package com.fenveria.tsf.imuse.ui.drawer

import androidx.lifecycle.MutableLiveData
import app.image.BitmapTarget
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.LogoutInfo
import com.fenveria.tsf.model.Login
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The member the server signs in is kept for the next start, and the logout answer drops it. */
@RunWith(RobolectricTestRunner::class)
class LoginStateTest {

    interface Api {
        @GET("login")
        fun login(): Call<IMuseResponse<Any>>
    }

    // A request that is never sent: the callbacks only get it handed back.
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(): Call<T> = Retrofit.Builder().baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(Api::class.java).login() as Call<T>

    @Test
    fun signInStoresTheMemberAndLogoutClearsIt() {
        val app = RuntimeEnvironment.getApplication()
        assertNull(LoginManager.getInstance().getLogin(app))

        val member = Login().apply { u_id = 7; login_token = "token-7" }
        val liveLogin = MutableLiveData<Boolean>()
        LoginCallback("https://img.example/me.png", liveLogin, 1)
            .onResponse(call(), Response.success(IMuseResponse("true", null, member)))
        ShadowLooper.idleMainLooper()
        assertEquals(true, liveLogin.value)
        val stored = LoginManager.getInstance().getLogin(app)!!
        assertEquals("token-7", stored.login_token)
        assertEquals("https://img.example/me.png", stored.avatarUrl)
        assertEquals(7, AppNavigator.getLoginData().value?.u_id)

        // The answer to MemberViewModel.logout for a member signed in neither by Facebook nor Google.
        BitmapTarget(2, 2, null).onResponse(call(), Response.success(IMuseResponse("true", null, LogoutInfo())))
        ShadowLooper.idleMainLooper()
        assertNull(LoginManager.getInstance().getLogin(app))
        assertNull(AppNavigator.getLoginData().value)
    }
}
