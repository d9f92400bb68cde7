package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.DialogInterface
import android.view.View

/**
 * The empty listener of the date range pickers and of rows that only take the click: the picker
 * closes itself and an expired row does nothing, so there is nothing more to do.
 */
class DatePickerDismissListener(private val kind: Int) : DialogInterface.OnDismissListener, View.OnClickListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }

    override fun onClick(v: View?) {
    }
}
