/*
 * Whenever window insets are dispatched, hides the status bar, lets a swipe show it for a short
 * time, and returns the insets unchanged.
 */
package com.fenveria.tsf.imuse.ui.customview

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

class FullscreenInsetsListener(private val activity: YouTubePlayerActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets) : WindowInsets {
        // If getInsetsController() returns null, the ?. skips this call and the insets are still
        // returned.
        activity.getWindow().getInsetsController()?.hide(WindowInsets.Type.statusBars())

        activity.getWindow().getInsetsController()?.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        return insets
    }
}
