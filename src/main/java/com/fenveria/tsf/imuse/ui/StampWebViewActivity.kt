/*
 * Shows a stamp web page inside a WebView for a URL passed in the intent. It sends cookies
 * identifying the app, the device and the current login token. onCreate configures the WebView,
 * clears its cache when a newer web version arrives and attaches StampWebViewClient,
 * WebViewChromeClient in mode 1 and a JavaScript bridge. It then calls loadWithCookies. A login
 * started from the page returns through onActivityResult with request code 101, which reloads the
 * page with fresh cookies. Back presses walk the WebView history until the page is on its home
 * route.
 */
package com.fenveria.tsf.imuse.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.MemberViewModel
import com.fenveria.tsf.model.Login
import databinding.ActivityWebviewBinding
import login.LoginManager

class StampWebViewActivity: AppCompatActivity() {

    companion object {
        const val defaultMode = 0
    }

    lateinit var binding: ActivityWebviewBinding
    lateinit var logoutViewModel: MemberViewModel

    /**
     * This is only a default. onCreate replaces it with the "key_url" extra. It then serves as the
     * cookie host, the start page and the base for the home-route check in onBackPressed.
     */
    var homeUrl = "https://muse.moe.gov.tw/"

    /**
     * First blanks every stored cookie for homeUrl, then writes the app's own cookies, shows the
     * running indicator and loads the page. StampWebViewClient.onPageFinished hides the indicator
     * again.
     */
    fun loadWithCookies() {
        try {
            if (CookieManager.getInstance() != null &&
                CookieManager.getInstance().getCookie(homeUrl) != null) {
                val cookie = CookieManager.getInstance().getCookie(homeUrl)
                // CookieManager returns pairs joined by "; ". For "a=1; b=2", splitting on spaces
                // gives "a=1;" and "b=2", and the regex turns them into "a=;" and "b=;".
                val cookies = cookie.split(" ")
                // blank out the value of every cookie already stored for the site
                for (cookieStr in cookies) {
                    val replaced = cookieStr.replace("=.*".toRegex(), "=;")
                    CookieManager.getInstance().setCookie(homeUrl, replaced)
                }
            }
        } catch (e: Exception) {

        }
        val deviceId = IMuseumApplication.deviceId
        // When nobody is logged in, login is null and the string template writes the text "null"
        // as the login_token value.
        val login = AppNavigator.loginLiveData().getValue() as Login?
        val loginToken = login?.login_token
        val cookieStr = "in_app=android;device_id=$deviceId;login_token=$loginToken"
        // setCookie takes one cookie per call, so the string is split into its three name=value
        // pairs and each is set separately.
        val cookies = cookieStr.split(";")
        for (cookie in cookies) {
            CookieManager.getInstance().setCookie(homeUrl, cookie)
        }
        binding.runningQueue.visibility = View.VISIBLE
        binding.secondary.loadUrl(homeUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code StampWebViewJsBridge uses for its login launches. Only a
        // successful login reloads the page, so the new login token reaches the site.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                101 -> {
                    loadWithCookies()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Two spellings of the home route are checked, with and without an extra slash after
        // homeUrl. On the home route, or with no history left, back closes the activity. Otherwise
        // it steps back in the WebView.
        if (binding.secondary.url != "$homeUrl#/home" && binding.secondary.url != "$homeUrl/#/home") {
            if (binding.secondary.canGoBack()) {
                binding.secondary.goBack()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    // Looks up the required child views of the inflated layout; fails naming the first one missing.
    private fun bindViews(view: View): ActivityWebviewBinding {
        var id = R.id.image_view
        val backLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (backLayout != null) {
            id = R.id.stamp_progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
            if (progressBar != null) {
                id = R.id.toolbar
                if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                    id = R.id.subtitle_view
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.stamp_web_view
                        val webView = ViewBindings.findChildViewById<WebView>(view, id)
                        if (webView != null) {
                            return ActivityWebviewBinding(view as ConstraintLayout, backLayout, progressBar, webView, 4)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and bound before setContentView. The clients and the bridge read
        // binding, so it has to be assigned before they are attached.
        val root = layoutInflater.inflate(R.layout.activity_stamp_webview, null, false)
        binding = bindViews(root)
        setContentView(root)
        logoutViewModel = ViewModelProvider(this).get(MemberViewModel::class.java)

        homeUrl = intent.getStringExtra("key_url") ?: "https://muse.moe.gov.tw/"

        binding.readyQueue.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // JavaScript is needed for the login_event bridge. Multiple windows, together with letting
        // JavaScript open windows, send window.open calls to WebViewChromeClient.onCreateWindow.
        val ws: WebSettings = binding.secondary.settings
        ws.javaScriptEnabled = true
        ws.mediaPlaybackRequiresUserGesture = false
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        ws.domStorageEnabled = true
        ws.useWideViewPort = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.loadWithOverviewMode = true
        ws.setSupportMultipleWindows(true)
        ws.builtInZoomControls = true
        ws.displayZoomControls = false
        ws.textZoom = 100

        // Both versions default to "0", and a non-numeric value throws inside the try, which skips
        // the cache clear. For example, an extra of "3" with a stored "2" saves "3" and clears the
        // cache. The next launch with "3" leaves the cache alone.
        val webVersion = intent.getStringExtra("key_stamp_web_version") ?: "0"
        val cacheVersion = LoginManager.getInstance().getString(this, "key_stamp_web_version") ?: "0"
        try {
            if (webVersion.toInt() > cacheVersion.toInt()) {
                val sp = LoginManager.getInstance().getPreferences(this)
                val ed = sp.edit()
                ed.putString("key_stamp_web_version", webVersion)
                ed.apply()
                binding.secondary.clearCache(true)
            }
        } catch (e: Exception) {

        }

        // The clients and the bridge are attached before the first load, so the initial page
        // already gets link handling and the login_event object.
        val wvc = StampWebViewClient(this)
        binding.secondary.webViewClient = wvc
        binding.secondary.webChromeClient = WebViewChromeClient(this, 1)
        binding.secondary.addJavascriptInterface(StampWebViewJsBridge(this), "login_event")
        loadWithCookies()
    }
}
