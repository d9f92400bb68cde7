/*
 * Moves a ZoomMoveImageView's scale to each Float value the animator produces, clamps it to
 * 0.4–10, and redraws the view every frame.
 */
package com.fenveria.tsf.imuse.ui.customview

import android.animation.ValueAnimator

class ZoomAnimationListener(val view: ZoomMoveImageView, val mode : Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Both branches set the scale in the same way, so mode has no effect on the result.
        when(mode){
            ZoomMoveImageView.DEFAULT_INDEX ->{
                // The animator must produce Float values, because any other type makes this cast
                // throw.
                view.scale = (valueAnimator.animatedValue as Float)
                view.scale = view.scale.coerceAtLeast(0.4f).coerceAtMost(10f) // 增加縮放大小限制
                view.invalidate()
            }
            else -> {
                view.scale = (valueAnimator.animatedValue as Float)
                view.scale = view.scale.coerceAtLeast(0.4f).coerceAtMost(10f) // 增加縮放大小限制
                view.invalidate()
            }

        }

    }
}
