/*
 * Keeps every link navigation inside the same WebView by loading each requested URL itself and
 * reporting it as handled.
 */
package app.event

import android.webkit.WebView
import android.webkit.WebViewClient

class InlineWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
