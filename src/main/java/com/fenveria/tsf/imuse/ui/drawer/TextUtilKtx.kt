package com.fenveria.tsf.imuse.ui.drawer

import android.content.Context
import android.widget.Toast

/** Short toasts from a string resource. */
object TextUtilKtx {
    fun toastShort(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
