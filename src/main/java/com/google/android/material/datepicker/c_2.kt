package com.google.android.material.datepicker

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding that keeps its views as positional slots: b_3 is the root, c to i the views in
 * the order the layout's constructor call passes them, and a the layout's kind.
 */
class c_2(
    @JvmField val b_3: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?,
    @JvmField val a: Int
) : ViewBinding {
    override fun getRoot(): View = b_3 as View
}
