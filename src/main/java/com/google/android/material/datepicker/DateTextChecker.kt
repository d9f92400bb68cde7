package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

/** Date text checker of a picker's text field [textInputLayout], parsing with [dateFormat]; [onInvalidDate] is told of a date it could not parse. */
abstract class DateTextChecker(@JvmField val textInputLayout: TextInputLayout, @JvmField val dateFormat: DateFormat) {
    abstract fun onInvalidDate()
}
