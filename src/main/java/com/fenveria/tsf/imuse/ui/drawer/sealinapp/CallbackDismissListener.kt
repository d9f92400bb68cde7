package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.DialogInterface
import com.fenveria.tsf.util.AppUtils

/** Closing the event filter dialog lets the next one open: the caller set the flag before showing it. */
class CallbackDismissListener(private val callback: Any?, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        AppUtils.isDialogShowing = false
    }
}
