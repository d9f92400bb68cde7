/*
 * Acts as the WebViewClient for the stamp page and its pop-up windows. It hides the activity's
 * runningQueue view once a page finishes. It also sends "tel:" links to the dialer and "mailto:"
 * links to an email app. Both cases return true, so the WebView does not load them. Failures to
 * launch are ignored. Other URLs keep the default behaviour.
 */
package com.fenveria.tsf.imuse.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class StampWebViewClient(private val activity: StampWebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.runningQueue.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val context = activity
        if (url != null && url.startsWith("tel:")) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(url)
                    )
                )
            } catch (e: Exception) {
            }
            return true
        } else if (url != null && url.startsWith("mailto:")) {
            try {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
