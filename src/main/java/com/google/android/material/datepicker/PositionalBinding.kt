package com.google.android.material.datepicker

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding that keeps its views as positional slots: rootView is the root, c to i the views in
 * the order the layout's constructor call passes them, and kind the layout's kind.
 */
class PositionalBinding(
    @JvmField val rootView: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView as View
}
