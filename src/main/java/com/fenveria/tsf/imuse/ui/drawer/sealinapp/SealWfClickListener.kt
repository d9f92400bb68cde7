/*
 * Handles taps on the SealWfActivity controls according to the action given at construction.
 * Selecting a type opens a single-choice dialog that writes each pick to the view model's
 * selectedType and hands OK to SealDialogClickListener's confirm step. Scan and mission both open
 * SealQRCodeScanActivity with a "type" extra and the current house's c_id. Any action outside the
 * four constants opens RewardRemainActivity with the house.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.fenveria.tsf.imuse.R

class SealWfClickListener(private val activity: SealWfActivity, private val action: Int) : View.OnClickListener {
    companion object {
        const val ACTION_BACK = 0
        const val ACTION_SCAN = 1
        const val ACTION_SELECT_TYPE = 2
        const val ACTION_MISSION = 3
    }
    override fun onClick(v: View?) {
        when (action) {
            ACTION_SELECT_TYPE -> {
                val values = arrayOf("1", "2", "3", "4", "5")
                // The dialog pre-checks index 0 and its listener fires only on a tap, so this
                // reset makes an immediate OK confirm "1" rather than an earlier choice.
                activity.viewModel.selectedType = values[0]
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.seal_type)
                    .setSingleChoiceItems(values, 0) { _, i ->
                        activity.viewModel.selectedType = values[i]
                    }
                    .setPositiveButton(R.string.ok, SealDialogClickListener(activity, SealDialogClickListener.CONFIRM))
                    .setNegativeButton(R.string.cancel, null)
                val dialog = builder.create()
                dialog.show()
            }
            ACTION_BACK -> {
                activity.onBackPressed()
            }
            ACTION_SCAN -> {
                val intent = Intent(activity, SealQRCodeScanActivity::class.java)
                intent.putExtra("type", "electronic")
                // When the view model has no house, this extra is null.
                intent.putExtra("c_id", activity.viewModel.house?.c_id)
                activity.startActivity(intent)
            }
            ACTION_MISSION -> {
                val intent = Intent(activity, SealQRCodeScanActivity::class.java)
                intent.putExtra("type", "mission")
                intent.putExtra("c_id", activity.viewModel.house?.c_id)
                activity.startActivity(intent)
            }
            // Any other action opens the reward list of the current house
            else -> {
                val intent = Intent(activity, RewardRemainActivity::class.java)
                intent.putExtra(
                    "key_house_type",
                    activity.viewModel.house
                )
                activity.startActivity(intent)
            }
        }
    }

}
