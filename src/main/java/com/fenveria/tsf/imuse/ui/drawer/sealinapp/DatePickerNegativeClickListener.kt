package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.View

/** The date range picker's negative button: the picker closes itself, so there is nothing more to do. */
class DatePickerNegativeClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
