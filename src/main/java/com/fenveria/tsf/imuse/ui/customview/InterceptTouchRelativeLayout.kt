package com.fenveria.tsf.imuse.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * Touches go to this layout's own onTouchEvent and listeners, never its children.
 */
class InterceptTouchRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    // Takes every touch event so that child views never receive it
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
