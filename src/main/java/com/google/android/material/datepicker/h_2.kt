package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

/** Date text checker of a picker's text field [a], parsing with [b]; [a] () is told of a date it could not parse. */
abstract class h_2(@JvmField val a: TextInputLayout, @JvmField val b: DateFormat) {
    abstract fun a()
}
