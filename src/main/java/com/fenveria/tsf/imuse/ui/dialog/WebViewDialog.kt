package com.fenveria.tsf.imuse.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

/** The page a dialog's link opens (the graph's webviewDialog): argument url, titled by argument title. */
class WebViewDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setTitle(arguments?.getString("title"))
        return WebView(inflater.context).apply {
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString("url")!!)
        }
    }
}
