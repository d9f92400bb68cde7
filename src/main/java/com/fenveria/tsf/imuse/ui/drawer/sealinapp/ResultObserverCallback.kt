package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.app.AlertDialog
import com.fenveria.tsf.R

/**
 * Shows each scan result message of the seal QR scan in a dialog, as the stamp QR scan does. OK
 * closes the dialog, and the screen too when the message is the negative or neutral reason.
 */
class ResultObserverCallback(private val activity: SealQRCodeScanActivity,
                             private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // A null message shows no dialog.
        val message = result as String? ?: return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                when (message) {
                    activity.getString(R.string.negative_reason), activity.getString(R.string.neutral_reason) ->
                        activity.finish()
                }
            }
            .show()
    }
}
