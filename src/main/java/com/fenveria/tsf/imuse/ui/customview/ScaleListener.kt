/*
 * Applies each pinch step to a ZoomMoveImageView by multiplying its scale by the step's factor,
 * then redraws it.
 */
package com.fenveria.tsf.imuse.ui.customview

import android.view.ScaleGestureDetector

class ScaleListener(val view: ZoomMoveImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        view.scale *= detector.scaleFactor
        // Example: a scale of 8 times a factor of 1.5 gives 12, which is clamped to 10.
        view.scale = view.scale.coerceAtLeast(0.4f).coerceAtMost(10f) // 增加縮放大小限制
        view.invalidate()
        return true
    }
}
