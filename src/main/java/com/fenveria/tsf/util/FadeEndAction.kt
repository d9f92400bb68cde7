package com.fenveria.tsf.util

import android.view.View

/** Ends a fade-out: the faded view leaves the layout. kind tells which fade asked for it. */
class FadeEndAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
