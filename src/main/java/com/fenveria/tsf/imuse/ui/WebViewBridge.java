/*
 * Exposes goBack to JavaScript in the chatbot WebView and forwards it to the activity on the main
 * thread.
 */
package com.fenveria.tsf.imuse.ui;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public final class WebViewBridge {
   public final AIChatBotWebViewActivity activity;

   public WebViewBridge(AIChatBotWebViewActivity activity) {
      this.activity = activity;
   }

   /**
    * JavaScript interface calls arrive on a WebView background thread, so the work is posted to
    * the main looper before it touches the activity.
    */
   @JavascriptInterface
   public final void goBack() {
      (new Handler(Looper.getMainLooper())).post(new WebViewRunnable(this.activity, 1));
   }
}
