/*
 * Draws a three-bar icon that turns into a cross as progress goes from 0 to 1, with one shared
 * stroked Paint 2dp wide and an intrinsic size of 24dp. Setting progress, color or alpha redraws
 * through invalidateSelf only when the value actually changes.
 */
package com.fenveria.tsf.ui.customize

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

/**
 * The toolbar's navigation icon while a bottom panel is open: three bars at progress 0 that turn
 * into a close cross at progress 1.
 */
class MyDrawerCloseDrawable(context: Context) : Drawable() {
    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val size = (24 * context.resources.displayMetrics.density).toInt()

    init {
        paint.strokeWidth = 2 * context.resources.displayMetrics.density
    }

    @get:FloatRange(from = 0.0, to = 1.0)
    var progress = 0f
        set(progress) {
            if (field != progress) {
                field = progress
                invalidateSelf()
            }
        }

    @get:ColorInt
    var color: Int
        get() = paint.color
        set(color) {
            if (color != paint.color) {
                paint.color = color
                invalidateSelf()
            }
        }

    override fun getIntrinsicHeight(): Int = size

    override fun getIntrinsicWidth(): Int = size

    override fun draw(canvas: Canvas) {
        val b = bounds
        val left = b.left + b.width() / 6f
        val right = b.right - b.width() / 6f
        val cy = b.exactCenterY()
        // Worked at 24x24 bounds: left is 4, right is 20 and gap is 6, so progress 0 gives
        // horizontal bars at cy-6, cy and cy+6.
        val gap = b.height() / 4f
        // The top and bottom bars swing about their centres onto the diagonals; the middle bar fades.
        val half = (right - left) / 2
        val cx = b.exactCenterX()
        val dy = gap * (1 - progress)
        // At progress 1, dy is 0 and tilt equals half, so the outer bars become the two diagonals
        // through the centre: with half 8, one runs from (4, cy-8) to (20, cy+8).
        val tilt = half * progress
        canvas.drawLine(left, cy - dy - tilt, right, cy - dy + tilt, paint)
        canvas.drawLine(left, cy + dy + tilt, right, cy + dy - tilt, paint)
        if (progress < 1f) {
            // The middle bar shrinks and fades together, so at progress 0.5 an alpha of 255
            // becomes 127. The alpha is saved and restored so the outer bars and the next draw
            // keep the full value.
            val alpha = paint.alpha
            paint.alpha = (alpha * (1 - progress)).toInt()
            canvas.drawLine(cx - half * (1 - progress), cy, cx + half * (1 - progress), cy, paint)
            paint.alpha = alpha
        }
    }

    override fun setAlpha(alpha: Int) {
        if (alpha != paint.alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
