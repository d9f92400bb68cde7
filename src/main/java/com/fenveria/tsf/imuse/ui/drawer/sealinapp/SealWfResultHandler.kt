/*
 * Shows the outcome of a seal request in SealWfActivity, and the action decides how the value is
 * read. With TYPE_STRING the value is a nullable error text shown in a dialog. With any other
 * action it is a nullable Boolean, and only true opens the success dialog, whose OK goes back
 * through SealDialogClickListener.ACTION_CONFIRM. A null or false value shows nothing.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.app.AlertDialog
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.ui.DialogClickListener

/**
 * Shows an error message, or a success dialog that closes [SealWfActivity].
 */
class SealWfResultHandler(private val activity: SealWfActivity, private val action: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?) {
        when (action) {
            TYPE_STRING -> {
                val errorMessage = value as String?
                if (errorMessage != null) {
                    AlertDialog.Builder(activity)
                        .setMessage(errorMessage)
                        .setPositiveButton(R.string.ok_got_it, DialogClickListener(3))
                        .show()
                }
            }
            else -> {
                val confirm = value as Boolean?
                if (confirm == true) {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.sticker_ok)
                        .setPositiveButton(R.string.ok, SealDialogClickListener(activity, SealDialogClickListener.ACTION_CONFIRM))
                        .show()
                }
            }
        }
    }

    companion object {
        const val TYPE_STRING = 0
    }
}
