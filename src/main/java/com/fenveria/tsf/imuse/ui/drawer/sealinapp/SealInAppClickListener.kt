package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.View

/**
 * A click listener that captures nothing; kind 2 is the geofence push's action button, whose click
 * has no action of its own.
 */
class SealInAppClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
