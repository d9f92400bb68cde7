/*
 * Maps buttons on the stamp QR-code list to going back, opening the scanner in "electronic" or
 * "mission" mode, or asking for a quantity that StampQRCodeCallback then submits.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Intent
import android.view.View

class StampQRCodeClickListener(val activity: StampQRCodeListActivity, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.onBackPressed()
            1 -> {
                val intent = Intent(activity, StampQRCodeScanActivity::class.java)
                intent.putExtra("type", "electronic")
                // Both scan modes pass pageIndex, the reward id, which stays null until a matching
                // reward status has been received.
                intent.putExtra("c_id", activity.viewModel.pageIndex)
                activity.startActivity(intent)
            }
            // Code 5 submits a reward QR request. The default branch uses code 0, which prefers
            // the hidden-reward id.
            2 -> activity.showSingleChoiceDialog(StampQRCodeCallback(activity, 5))
            3 -> {
                val intent = Intent(activity, StampQRCodeScanActivity::class.java)
                intent.putExtra("type", "mission")
                intent.putExtra("c_id", activity.viewModel.pageIndex)
                activity.startActivity(intent)
            }
            else -> activity.showSingleChoiceDialog(StampQRCodeCallback(activity, 0))
        }
    }
}
