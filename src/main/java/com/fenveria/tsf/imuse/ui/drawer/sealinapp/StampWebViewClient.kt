package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The seal's web page on [StampListActivity]: like the stamp web page, tel: and mailto: links open
 * the dialler and the mail app, and other links load in place.
 */
class StampWebViewClient(private val activity: StampListActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && url.startsWith("tel:")) {
            try {
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            } catch (e: Exception) {
            }
            return true
        } else if (url != null && url.startsWith("mailto:")) {
            try {
                activity.startActivity(Intent(Intent.ACTION_SENDTO).setData(Uri.parse(url)))
            } catch (e: Exception) {
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
