/*
 * Configures the fragment's detail WebView and loads the given URL in two steps chosen by mode:
 * mode 0 only re-posts a mode-1 copy of itself through AppUtils.runOnMain, and any other mode
 * applies the settings, installs an ImWebViewClient and loads the page.
 */
package com.fenveria.tsf.imuse.ui.view

import android.webkit.WebSettings
import com.fenveria.tsf.util.AppUtils

class EventDetailWebSetupTask(val fragment: ImEventDetailFragment, val url:String, val mode:Int):() -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The WebView is touched only in the mode-1 copy, so a caller can start with mode
                // 0 without being on the thread runOnMain targets.
                AppUtils.runOnMain(EventDetailWebSetupTask(fragment, url, 1))
            }
            else -> {
                fragment.binding.detailWebView.settings.javaScriptEnabled = true
                fragment.binding.detailWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                fragment.binding.detailWebView.settings.useWideViewPort = true
                fragment.binding.detailWebView.settings.loadWithOverviewMode = true
                fragment.binding.detailWebView.settings.builtInZoomControls = true
                fragment.binding.detailWebView.settings.domStorageEnabled = true
                fragment.binding.detailWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                val webViewClient = ImWebViewClient()
                fragment.binding.detailWebView.webViewClient = webViewClient
                // Settings and client are applied before loadUrl so that the first load already
                // uses them.
                fragment.binding.detailWebView.loadUrl(url)
            }
        }
    }

}
