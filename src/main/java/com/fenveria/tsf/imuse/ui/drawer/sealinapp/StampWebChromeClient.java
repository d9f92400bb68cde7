/*
 * Chrome client for a StampListActivity's web content that answers new-window requests with a
 * child WebView driven by a StampWebViewClient.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class StampWebChromeClient extends WebChromeClient  {

	public final StampListActivity activity;

	public StampWebChromeClient(StampListActivity activity) {
		super();
		this.activity = activity;
	}


	// Hands a fresh child WebView to the requesting page for its new window.
	@Override
	public boolean onCreateWindow(final WebView webView, boolean dialog, boolean userGesture, Message resultMsg) {
		StampListActivity ctx = activity;

		final WebView newWebView = new WebView(ctx);
		if (webView != null) {

			// The new view is attached as a child of the requesting WebView whenever one is given.
			webView.addView(newWebView);

		}

		WebView.WebViewTransport transport = null;
		Object obj;
		if (resultMsg != null) {

			obj = resultMsg.obj;

		} else {

			obj = null;

		}

		if (obj instanceof WebView.WebViewTransport) {

			transport = (WebView.WebViewTransport) obj;

		}

		if (transport != null) {

			transport.setWebView(newWebView);

		}

		if (resultMsg != null) {

			// The message is sent even when its obj held no WebViewTransport, and the method
			// returns true in every case.
			resultMsg.sendToTarget();
		}

		newWebView.setWebViewClient(new StampWebViewClient(ctx));

		return true;
	}
}
