package com.fenveria.tsf.imuse.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.fenveria.tsf.R
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.DialogClickListener

/**
 * Shows a title/message alert, posted to the UI thread by its callers after they set their "a
 * dialog is up" flag. kind 1 asks to confirm (OK runs callback.onDestroy, Cancel callback.onPause);
 * other kinds have a single OK that runs callback.onDestroy. When the dialog goes, the flag its
 * caller set is cleared: mode 0 AppGlobals.isDialogShowing, any other mode AppUtils.ready.
 */
class ShowDialogTask(
    private val context: Context,
    private val activity: Activity,
    private val kind: Int,
    private val title: String?,
    private val message: String?,
    private val callback: AppUtils?,
    private val mode: Int
) : Runnable {

    override fun run() {
        if (activity.isFinishing) {
            clearFlag()
            return
        }
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
        if (kind == 1) {
            builder.setNegativeButton(R.string.cancel, null)
        }
        val dialog = builder.create()
        dialog.setOnDismissListener { clearFlag() }
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(DialogClickListener(dialog, callback, if (kind == 1) 0 else 2))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.setOnClickListener(DialogClickListener(dialog, callback, 1))
    }

    private fun clearFlag() {
        if (mode == 0) {
            AppGlobals.isDialogShowing = false
        } else {
            AppUtils.ready = false
        }
    }
}
