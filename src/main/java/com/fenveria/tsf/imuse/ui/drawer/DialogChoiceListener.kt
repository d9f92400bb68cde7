/*
 * A choice handler shared by two dialogs. Kind 0 records the tapped entry as the list activity's
 * selected item. Any other kind dismisses the dialog and closes the scan activity when the reason
 * matches either reason string.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.DialogInterface
import com.fenveria.tsf.R

class DialogChoiceListener(private val kind: Int,
                           private val any: Any?,
                           private val other: Any?): DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    when (kind) {
      0 -> {
        val a = any as StampQRCodeListActivity
        // which is the tapped row index, so other must be the array the dialog listed.
        a.viewModel.selectedItem = (other as Array<String>)[which]
      }
      else -> {
        dialog.dismiss()
        val a = other as StampQRCodeScanActivity
        when (any as String) {
          a.getString(R.string.negative_reason), a.getString(R.string.neutral_reason) ->
            a.finish()
        }
      }
    }
  }
}
