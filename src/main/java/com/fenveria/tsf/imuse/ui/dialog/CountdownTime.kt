package com.fenveria.tsf.imuse.ui.dialog

/** The time left before a start, as the dialog's two-digit fields. */
data class CountdownTime(val months: String, val days: String, val hours: String, val minutes: String)
