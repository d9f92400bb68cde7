/*
 * Runs the buttons of the seal dialogs, and the action given at construction decides what a tap
 * does. The type picker's OK button leads to CONFIRM, which shows the chosen type and wires its
 * own OK button to UPLOAD, so the request is sent only after two confirmations. UPLOAD reads the
 * type, house and live data from the activity's view model. Actions 0 to 2 need a SealWfActivity
 * and any other value needs a StampListActivity, or the cast throws.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiClients
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.SealQRCodeApiParams
import com.fenveria.tsf.imuse.ui.DialogClickListener

class SealDialogClickListener(private val activity: AppCompatActivity, private val action: Int) :
    DialogInterface.OnClickListener {
    companion object {
        const val UPLOAD = 0
        const val CONFIRM = 1
        const val ACTION_CONFIRM = 2
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            // SealWfResultHandler gives this action to its success dialog, so OK there leaves the
            // screen.
            ACTION_CONFIRM -> {
                (activity as SealWfActivity).onBackPressed()
            }
            CONFIRM -> {
                val activity = activity as SealWfActivity
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(activity.getString(R.string.seal_type_message, activity.viewModel.selectedType))
                    .setPositiveButton(R.string.ok, SealDialogClickListener(activity, UPLOAD))
                    .setNegativeButton(R.string.cancel, DialogClickListener(3))
                    .show()
            }
            UPLOAD -> {
                val activity = activity as SealWfActivity
                val type = activity.viewModel.selectedType
                // selectedType is set only from the picker's list "1" to "5" or from its default
                // "1", so this parse succeeds for the values written in these files.
                val intType = Integer.parseInt(type)
                val cId = activity.viewModel.house?.c_id
                val liveMsg = activity.viewModel.liveMsg
                val repository = activity.viewModel.repository
                ApiClients.createImApi().submitWfRewardQr(SealQRCodeApiParams(null, cId, intType).map())?.enqueue(
                    android.support.v4.media.DispatchingCallback(
                        16, liveMsg, repository
                    )
                )
            }
            else -> {
                (activity as StampListActivity).onBackPressed()
            }
        }
    }
}
