/*
 * Chains animations: when the watched animation ends, the view fades back to full opacity, and
 * once that fade ends ListAlphaUpdater restyles the adapter's rows.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

class AlphaFadeListener(
    private val view: View,
    private val adapter: RecyclerView.Adapter<*>,
    private val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f)
        alpha.interpolator = FastOutSlowInInterpolator()
        // Any mode other than 0 becomes 1, and ListAlphaUpdater later casts the adapter to the
        // type it expects for that value.
        alpha.addListener(
            ListAlphaUpdater(adapter, if (mode == 0) 0 else 1))
        alpha.start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
