package com.fenveria.tsf.imuse.ui

import com.fenveria.tsf.R
import com.fenveria.tsf.util.showDialog

// Shown when the chat page raises a JavaScript alert.
fun showJsAlertDialog(activity: AIChatBotWebViewActivity) {
    // Same dialog as the back key, but with reload task argument 2.
    showDialog(
        1, activity, WebViewReloadTask(activity, 2),
        R.string.dialog_reload_content_title,
        R.string.dialog_chat_reload_content_message
    )
}
