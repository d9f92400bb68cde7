/*
 * Customizes WebView browser behaviour for either web activity, chosen by mode. Mode 0 expects an
 * AIChatBotWebViewActivity and handles location and microphone prompts, a specific alert that
 * closes the chat page, and pop-up windows. Any other mode, which StampWebViewActivity passes as
 * 1, uses the default handling except for pop-ups. Pop-ups become child WebViews of the opener,
 * with the matching client for the activity. Mode 0 casts the activity, so passing a different
 * activity type with mode 0 throws a ClassCastException.
 */
package com.fenveria.tsf.imuse.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewChromeClient(private val activity: AppCompatActivity, private val mode: Int): WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Without location permission, the page is refused at once and the refusal is not
        // remembered. The system permission dialog, request code 1, only affects later prompts.
        when(mode) {
            0 -> {
                val context = activity
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                    callback?.invoke(origin, false, false)
                    context.apply {
                        ActivityCompat.requestPermissions(context, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            1
                        )
                    }
                }
                else {
                    callback?.invoke(origin, true, false)
                }
            }
            else -> {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        when(mode) {
            0 -> {
                val resources = request?.resources
                // Only requests that include audio capture are handled here. Anything else,
                // including a null request, goes to the default handler.
                if (request != null && resources != null && resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    val context = activity as AIChatBotWebViewActivity
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED) {
                        // keep the request so it can be granted once the user allows recording
                        context.pendingPermissionRequest = request
                        context.apply {
                            ActivityCompat.requestPermissions(this, arrayOf(
                                Manifest.permission.RECORD_AUDIO
                            ), 8)
                        }
                    } else {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    }
                } else {
                    super.onPermissionRequest(request)
                }
            }
            else -> {
                super.onPermissionRequest(request)
            }
        }
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        when(mode) {
            0 -> {
                // Only this exact message text triggers the close. Every other alert is shown
                // normally.
                return if (message == "正在返回 iMuseum APP") {
                    val chatActivity = activity as AIChatBotWebViewActivity
                    // the page asks to go back to the app: close the chat page
                    CoroutineScope(Dispatchers.Main).launch {
                        AIChatBotWebViewActivity.stopWebViewLater(chatActivity.binding.secondary)
                        // In mode 0, WebViewRunnable pauses and destroys the chat WebView and then
                        // triggers back navigation. Returning true marks the alert as handled.
                        WebViewRunnable(chatActivity, 0).run()
                    }
                    true
                } else {
                    super.onJsAlert(view, url, message, result)
                }
            }
            else -> {
                return super.onJsAlert(view, url, message, result)
            }
        }
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        when(mode) {
            0 -> {
                // This bare cast makes activity smart-cast to AIChatBotWebViewActivity for the
                // client constructor below. It throws if the type does not match.
                activity as AIChatBotWebViewActivity
                val popup = WebView(activity)
                view?.addView(popup)

                // The new WebView must be put into the transport and the message sent, or the
                // page's window.open gets no window. The popup gets its own client so that its
                // tel: and mailto: links are handled too.
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = popup
                resultMsg?.sendToTarget()

                popup.webViewClient = AIChatBotWebViewClient(activity)

                return true
            }
            else -> {
                activity as StampWebViewActivity
                val popup = WebView(activity)
                view?.addView(popup)

                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = popup
                resultMsg?.sendToTarget()

                popup.webViewClient = StampWebViewClient(activity)

                return true
            }
        }
    }
}
