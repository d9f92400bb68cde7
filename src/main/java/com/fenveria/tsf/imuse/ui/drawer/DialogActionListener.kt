/*
 * Two-step confirmation for a selected stamp entry. The first listener (kind 0) opens an alert
 * whose message includes the view model's selected item. Its OK button carries a second listener
 * (kind 1), which hands that item to the callback as an Int.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.content.DialogInterface
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.DialogClickListener

class DialogActionListener private constructor(private val kind: Int,
                                               private val callback: (Int) -> Unit,
                                               private val activity: StampQRCodeListActivity): DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (kind) {
      0 -> {
        AlertDialog.Builder(activity)
          .setMessage(activity.getString(R.string.sure_to_delete, activity.viewModel.selectedItem))
          .setPositiveButton(R.string.imuse_ok, DialogActionListener(callback, activity))
          .setNegativeButton(R.string.imuse_cancel, DialogClickListener(2))
          .show()
      }
      else -> activity.viewModel.selectedItem.toInt().run {
        // The selected item is parsed with toInt, which throws NumberFormatException for
        // non-numeric text; the parsed number is what the callback receives.
        callback.invoke(this)
        Unit
      }
    }
  }
  /**
   * Only argument order picks the kind: activity first gives 0 (show the alert), callback first
   * gives 1 (run the callback).
   */
  constructor(activity: StampQRCodeListActivity, callback: (Int) -> Unit):
    this(0, callback, activity)
  constructor(callback: (Int) -> Unit, activity: StampQRCodeListActivity):
    this(1, callback, activity)
}
