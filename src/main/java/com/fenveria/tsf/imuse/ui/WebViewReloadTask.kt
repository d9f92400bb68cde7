/*
 * Acts as the callback object that WebViewRunnable passes to showDialog, extending AppUtils and
 * overriding its onDestroy. Modes 0 and 1 both stop the chat WebView and then post a
 * WebViewRunnable in mode 0 to the main thread, which destroys the view and navigates back. Any
 * other mode just calls the activity's onBackPressed.
 */
package com.fenveria.tsf.imuse.ui

import android.os.Handler
import android.os.Looper
import com.fenveria.tsf.util.AppUtils

class WebViewReloadTask(private val activity2: AIChatBotWebViewActivity, private val mode: Int): AppUtils() {

    override fun onDestroy() {
        when(mode) {
            0 -> {
                AIChatBotWebViewActivity.stopWebViewLater(activity2.binding.secondary)
                Handler(Looper.getMainLooper()).post(WebViewRunnable(activity2, 0))
            }
            1 -> {
                AIChatBotWebViewActivity.stopWebViewLater(activity2.binding.secondary)
                Handler(Looper.getMainLooper()).post(WebViewRunnable(activity2, 0))
            }
            else -> {
                activity2.onBackPressed()
            }
        }
    }

}
