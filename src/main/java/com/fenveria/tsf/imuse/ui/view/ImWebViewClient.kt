/*
 * Keeps every link inside the same WebView by loading the URL itself and returning true; finished
 * pages trigger nothing.
 */
package com.fenveria.tsf.imuse.ui.view

import android.webkit.WebView
import android.webkit.WebViewClient

class ImWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
    }
}
