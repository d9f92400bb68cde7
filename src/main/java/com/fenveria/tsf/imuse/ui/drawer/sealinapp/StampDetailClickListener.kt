/*
 * Handles clicks on the stamp detail screen. Kind 0 goes back, and any other kind opens a QR code
 * dialog for the task loaded in the view model.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.fenveria.tsf.imuse.api.bean.SealTaskQR

class StampDetailClickListener(private val activity: StampDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> { //click
                val dialogFragment = StampQRCodeDialog()
                val sealTaskQR = activity.viewModel.detailData.value as SealTaskQR?
                if (sealTaskQR == null) return
                sealTaskQR.qr ?: return
                // Falls back to black when the house or its colour_2 is null.
                val color = activity.viewModel.house?.colour_2?: Color.BLACK
                val bundle = Bundle()
                // The task and the color reach the dialog as its arguments.
                bundle.putSerializable("sealTaskQR", sealTaskQR)
                bundle.putInt("color", color)
                dialogFragment.arguments = bundle
                dialogFragment.show(activity.supportFragmentManager, "")
            }
        }
    }
}
