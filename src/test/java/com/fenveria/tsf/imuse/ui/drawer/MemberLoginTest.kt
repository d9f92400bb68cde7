/*
 * Exercises signing in at the backend and the member calls that carry the login token, with the
 * Backend started before each test. A Facebook profile answer given to the login view model
 * produces a login whose fb_id is shared through AppNavigator. A later get_user_info call then
 * returns that member. The Facebook button on the login screen starts the SDK's own activity for a
 * result, and a member call made after logout yields null in the live data.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.LoginTokenApiParams
import com.fenveria.tsf.imuse.api.bean.UserInfo
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import org.json.JSONObject
import com.fenveria.tsf.Backend
import com.fenveria.tsf.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing in at the backend, and the member calls that carry the login token. */
@RunWith(RobolectricTestRunner::class)
class MemberLoginTest {
    @Before
    fun startBackend() {
        // The read is kept only for its side effect of starting the Backend before each test.
        Backend.server
    }

    // The answers come on OkHttp's threads and reach the live data through the main looper.
    private fun userInfo(live: MutableLiveData<Any>) =
        ApiClients.createImApi().getUserInfo(LoginTokenApiParams().map()).enqueue(HouseInfoCallback(live, 3))

    @Test
    fun facebookProfileSignsInAndItsTokenFetchesTheMember() {
        val viewModel = LoginViewModel(RuntimeEnvironment.getApplication())
        // The profile answer is given directly, with a null response, so no Graph request is sent.
        ListenerAdapter(viewModel).onCompleted(JSONObject("""{"id":"fb-7","name":"Ada","email":"ada@example.org"}"""), null)
        // The login answer comes back on another thread, so the check waits for liveLogin to be
        // set.
        settle { viewModel.liveLogin.value != null }
        assertEquals(true, viewModel.liveLogin.value)
        assertEquals("fb-7", AppNavigator.getLoginData().value?.fb_id)

        val liveState = MutableLiveData<Any>()
        userInfo(liveState)
        settle { liveState.value != null }
        assertEquals("Ada", (liveState.value as UserInfo).name)
    }

    @Test
    fun facebookButtonStartsTheSdksLogin() {
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.sdkInitialize(app) // what the manifest's FacebookInitProvider does on a device
        // With no current token, a Facebook login has to go through the SDK's login activity.
        AccessToken.setCurrentAccessToken(null)
        // as the stamp portal's page asks for a Facebook login (StampWebViewJsBridge.login_fb)
        val intent = Intent(app, ImLoginActivity::class.java).putExtra("key_from", "stamp").putExtra("key_login_type", "fb")
        val login = Robolectric.buildActivity(ImLoginActivity::class.java, intent).setup().get()
        // The safe calls turn a missing start into a failed comparison with null, not a
        // NullPointerException.
        assertEquals(FacebookActivity::class.java.name, shadowOf(login).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun memberCallWithoutALoginIsRefused() {
        AppNavigator.logout()
        // Idling lets the logout's main-thread work finish before the member call reads the login.
        shadowOf(Looper.getMainLooper()).idle()
        // Seeding a non-null value means a null afterwards can only come from the refused call's
        // callback.
        val liveState = MutableLiveData<Any>("shown before")
        userInfo(liveState)
        settle { liveState.value == null }
        assertNull(liveState.value)
    }
}
