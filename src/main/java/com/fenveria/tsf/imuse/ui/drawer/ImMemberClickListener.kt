/*
 * Routes clicks from the member screen to an action picked by the type code given at construction.
 * The actions are going back, opening one of four activities that each receive the screen's
 * current house under "key_house_type", showing the revoke-user dialog, or posting a remove-user
 * confirmation. The listener keeps no state of its own. It reads the house from the activity's
 * view model at click time, so each opened screen gets the value current when the button is
 * pressed.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CheckBoxBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealWfActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampRecordActivity
import com.fenveria.tsf.imuse.utils.ShowDialogTask
import com.fenveria.tsf.util.AppGlobals

class ImMemberClickListener(val activity: ImMemberActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.onBackPressed()
            1 -> {
                val intent = Intent(activity, SealWfActivity::class.java)
                intent.putExtra("key_house_type", activity.viewModel.house)
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity, StampQRCodeListActivity::class.java)
                intent.putExtra("key_house_type", activity.viewModel.house)
                activity.startActivity(intent)
            }
            3 -> {
                val intent = Intent(activity, ImHistoryActivity::class.java)
                intent.putExtra("key_house_type", activity.viewModel.house)
                activity.startActivity(intent)
            }
            4 -> {
                val intent = Intent(activity, StampRecordActivity::class.java)
                intent.putExtra("key_house_type", activity.viewModel.house)
                activity.startActivity(intent)
            }
            5 -> {
                // The dialog is created with an empty placeholder view and shown before its real
                // content is set, because an AlertDialog installs its own layout when it is first
                // shown and would replace content set earlier. The transparent window background
                // leaves only the inflated layout visible.
                val dialog = AlertDialog.Builder(activity)
                    .setView(View(activity))
                    .create()
                dialog.show()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val binding: CheckBoxBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_revoke_user, null, false)
                dialog.setContentView(binding.root)
                binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(binding, 1))
                // The cancel button does more than close this dialog: LogoutDialogClickListener
                // with type 0 dismisses it and opens the logout confirmation box in its place.
                binding.cancelButton.setOnClickListener(LogoutDialogClickListener(dialog, activity, 0))
                binding.confirmButton.setOnClickListener(AlertDialogClickListener(dialog, 1))
                dialog.show()
            }
            else -> {
                val callback = ConfirmDeleteCallback(activity, 1)
                val message = activity.getString(R.string.remove_user_hint)
                // The alert is only posted while the shared flag is clear and the activity is alive
                if (!AppGlobals.isDialogShowing && !activity.isFinishing) {
                    // The flag is set before the task is posted, so a second click that arrives
                    // before anything clears the flag finds it set and posts nothing.
                    AppGlobals.isDialogShowing = true
                    activity.runOnUiThread(ShowDialogTask(activity, activity, 1, null, message, callback, 0))
                }
            }
        }
    }
}
