/*
 * Runs one of two actions against the chat activity, selected by mode. Mode 0 pauses and destroys
 * the chat WebView and then triggers back navigation. Any other mode calls showDialog with
 * connection-failure and reload strings, passing a WebViewReloadTask in mode 0 as its callback.
 */
package com.fenveria.tsf.imuse.ui

import com.fenveria.tsf.R
import com.fenveria.tsf.util.showDialog

class WebViewRunnable(private val activity: AIChatBotWebViewActivity, private val mode: Int): Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                activity.binding.secondary.onPause()
                activity.binding.secondary.destroy()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                showDialog(1, activity, WebViewReloadTask(activity, 0),
                    R.string.data_connect_fail,
                    R.string.reload
                )
            }
        }
    }
}
