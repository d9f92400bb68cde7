/*
 * Hosts a chat web page in a WebView and only loads https addresses on the default page's host.
 * onCreate picks the address, configures the WebView, clears its cache and installs the clients
 * and a JavaScript bridge. It then calls loadUrlWithCookies, which blanks the existing cookies for
 * that address and writes the device and login cookies before loading. Releasing the back key
 * opens a reload dialog, while onBackPressed walks the page history first. Permission results
 * either reload the page or answer a pending page request for audio capture, and pausing also
 * stops any load in progress.
 */
package com.fenveria.tsf.imuse.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import databinding.ActivityWebviewBinding as ActivityAiChatBotWebViewBinding
import com.fenveria.tsf.imuse.ui.drawer.MemberViewModel
import com.fenveria.tsf.util.showDialog
import login.LoginManager

class AIChatBotWebViewActivity : AppCompatActivity() {

    lateinit var binding: ActivityAiChatBotWebViewBinding
    /**
     * Replaced in onCreate; loadUrlWithCookies uses it both as the cookie scope and as the page to
     * load.
     */
    var url = "https://app.example/ai-chatbot/"
    /**
     * Held until the result for request code 8 grants or denies it; it is cleared before
     * answering, so a request is resolved only once.
     */
    var pendingPermissionRequest: PermissionRequest? = null

    companion object {
        /**
         * Posting to the main looper defers stopLoading until the current callback, such as
         * onPause, has returned.
         */
        fun stopWebViewLater(webView: WebView) {
            Handler(Looper.getMainLooper()).post { webView.stopLoading() }
        }
    }

    /**
     * Only the scheme and host are compared, ignoring case; path and port are ignored, so https on
     * the same host with any path passes, while http or a string without a host fails.
     */
    private fun isChatBotUrl(candidate: String, reference: String): Boolean {
        val target = Uri.parse(candidate)
        val base = Uri.parse(reference)
        return "https".equals(target.scheme, ignoreCase = true) &&
            target.host != null && target.host.equals(base.host, ignoreCase = true)
    }

    fun loadUrlWithCookies() {
        // clear cookies
        try {
            // Any failure while clearing is swallowed, so the fresh cookies are still written.
            if (CookieManager.getInstance() != null && CookieManager.getInstance().getCookie(url) != null) {
                val cookie = CookieManager.getInstance().getCookie(url)
                // getCookie returns pairs joined by a semicolon and a space, so "a=1; b=2" splits
                // into "a=1;" and "b=2", and the regex turns them into "a=;" and "b=;", blanking
                // each value.
                for (pairs in cookie.split(" ").toTypedArray()) {
                    val name = pairs.replace("=.*".toRegex(), "=;")
                    CookieManager.getInstance().setCookie(url, name)
                }
            }
        } catch (ignored: Exception) {
        }
        val deviceId = IMuseumApplication.deviceId
        val loginToken = AppNavigator.getLoginData().value?.login_token
        // A null login token is interpolated as the text null.
        val cookieText = "in_app=android;device_id=$deviceId;login_token=$loginToken"
        // write cookie to the WebView
        val cookies = cookieText.split(";")
        for (cookie in cookies) CookieManager.getInstance().setCookie(url, cookie)
        binding.runningQueue.visibility = View.VISIBLE
        binding.secondary.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatBotWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mv = ViewModelProvider(this).get(MemberViewModel::class.java)
        val defaultUrl = "https://app.example/ai-chatbot/"
        // A missing key_url, or one that fails the host check, falls back to the default address.
        url = intent.getStringExtra("key_url")?.takeIf { isChatBotUrl(it, defaultUrl) } ?: defaultUrl
        binding.readyQueue.setOnClickListener {
            this@AIChatBotWebViewActivity.finish()
        }
        val webView = binding.secondary
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setGeolocationEnabled(true)
        settings.mediaPlaybackRequiresUserGesture = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.textZoom = 100
        val all = intent.getStringExtra("key_stamp_web_version") ?: "0"
        val saved = LoginManager.getInstance().getString(this, "key_stamp_web_version") ?: "0"
        try {
            // Non-numeric version strings throw here and are ignored, leaving the stored value
            // unchanged; for example, extra 3 over saved 2 stores 3 and clears the cache.
            if (all.toInt() > saved.toInt()) {
                // Set SharedPreferences with Key: "key_stamp_web_version" Value:(all)
                val editor = LoginManager.getInstance().getPreferences(this).edit()
                editor.putString("key_stamp_web_version", all)
                editor.apply()
                // Clear the cache
                webView.clearCache(true)
            }
        } catch (ignored: Exception) {
        }
        // Clear the cache
        webView.clearCache(true)
        // Create the WebyViewClient
        val webViewClient: WebViewClient = AIChatBotWebViewClient(this)
        // The clients and the bridge are installed before the first load, so the initial page
        // already has them.
        webView.webViewClient = webViewClient
        webView.webChromeClient = WebViewChromeClient(this, 0)
        webView.addJavascriptInterface(WebViewBridge(this), "Android")
        loadUrlWithCookies()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Releasing back is consumed and shows the reload dialog instead of going to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog(
                1, this, WebViewReloadTask(this, 1), R.string.dialog_reload_content_title,
                R.string.dialog_chat_reload_content_message
            )
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 101 returning OK reloads the page with cookies rebuilt from the current
            // login data.
            101 -> {
                if (resultCode == RESULT_OK) {
                    loadUrlWithCookies()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (binding.secondary.canGoBack()) {
            binding.secondary.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // An empty result array, as when the request is cancelled, counts as a denial.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                } else {
                    binding.secondary.reload()
                }
            }

            8 -> {
                val req = pendingPermissionRequest
                pendingPermissionRequest = null
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    req?.deny()
                } else {
                    // Only audio capture is granted, whatever resources the page asked for.
                    req?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.secondary.onPause()
        stopWebViewLater(binding.secondary)
    }

    override fun onResume() {
        super.onResume()
        binding.secondary.onResume()
    }
}
