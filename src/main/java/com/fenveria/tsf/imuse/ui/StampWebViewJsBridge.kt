/*
 * Exposes methods to the stamp page's JavaScript under the name "login_event". The two login
 * methods open ImLoginActivity with the login type and request code 101, so
 * StampWebViewActivity.onActivityResult reloads the page after a successful login. logout goes
 * through the activity's MemberViewModel. WebView calls these methods on its own background
 * thread, not the main thread.
 */
package com.fenveria.tsf.imuse.ui

import android.content.Intent
import android.webkit.JavascriptInterface
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity

class StampWebViewJsBridge(private val activity: StampWebViewActivity) {

    @JavascriptInterface
    fun login_fb() {
        val intent = Intent(activity, ImLoginActivity::class.java)
        intent.putExtra("key_from", "stamp")
        intent.putExtra("key_login_type", "fb")
        activity.startActivityForResult(intent, 101)
    }

    @JavascriptInterface
    fun login_google() {
        val intent = Intent(activity, ImLoginActivity::class.java)
        intent.putExtra("key_from", "stamp")
        intent.putExtra("key_login_type", "google")
        activity.startActivityForResult(intent, 101)
    }

    @JavascriptInterface
    fun logout() {
        activity.logoutViewModel.logout()
    }
}
