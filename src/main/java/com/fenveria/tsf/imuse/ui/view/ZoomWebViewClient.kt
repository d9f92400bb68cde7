/*
 * Keeps every link inside the same WebView by loading it there and reporting the navigation as
 * handled.
 */
package com.fenveria.tsf.imuse.ui.view

import android.webkit.WebView
import android.webkit.WebViewClient

class ZoomWebViewClient: WebViewClient(){
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
    }

}
