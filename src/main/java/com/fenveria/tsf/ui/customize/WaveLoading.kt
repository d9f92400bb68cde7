/*
 * Fills the whole view with a white gradient band that is clear at both ends and most opaque in
 * the middle, and slides the view from above its parent down to the parent's bottom edge as a
 * loading sweep. animateWave moves the view above the parent, cancels any earlier animator, then
 * starts a new y animator plus an alpha fade-in. initPaint builds the paint, and the first onDraw
 * swaps in a vertical shader, guarded by shaderApplied.
 */
package com.fenveria.tsf.ui.customize

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.MenuAnimatorListener

class WaveLoading(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var paint: Paint = Paint()
    var animator : ObjectAnimator? = null
    var shaderApplied = false
    var animating = false
    companion object {
        private const val DEFAULT_STYLE = 0
        const val DURATION_MILLIS = 2000L
        /**
         * The view must sit in a ViewGroup, since the parent cast throws otherwise; its own height
         * sets how far above the parent it starts.
         */
        fun animateWave(view: WaveLoading)
        {
            view.animating = true
            view.y = -view.height.toFloat()
            view.requestLayout()
            var parentView = view.parent as ViewGroup
            view.dTag
            view.height
            parentView.height
            view.height
            // Cancelling first keeps repeated calls from leaving two animators driving the same y
            // property.
            if (view.animator != null) {
                val anim = view.animator as ObjectAnimator
                if (anim.isRunning) anim.cancel()
                view.animator = null
            }
            // Moves y from one view height above the parent's top to the parent's height, so the
            // band fully enters and then leaves over two seconds.
            view.animator = ObjectAnimator.ofFloat(
                view,
                "y",
                -view.height.toFloat(),
                parentView.height.toFloat()
            ).apply {
                duration = DURATION_MILLIS
                interpolator = FastOutSlowInInterpolator()
                addListener(MenuAnimatorListener(view, this, 2))
                start()
            }
            view.animate().apply {
                alpha(1f)
                interpolator = FastOutSlowInInterpolator()
                start()
            }
        }
    }

    private val dTag by lazy { this.javaClass.canonicalName }

    /**
     * Any assignment rebuilds the paint through initPaint, which sets its own white colour.
     */
    var exampleColor: Int = Color.RED
        set(value) {
            field = value
            initPaint()
        }

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.WaveLoading, DEFAULT_STYLE, DEFAULT_STYLE)
        exampleColor =
            styledAttrs.getColor(R.styleable.WaveLoading_exampleColor, exampleColor)
        styledAttrs.recycle()
        initPaint()
    }

    fun initPaint() {
        paint = Paint().apply {
            color = Color.WHITE // 顏色
            isAntiAlias = true // 平滑
            strokeWidth = 3f // 邊線大小
            style = Paint.Style.FILL // 實心
            // During construction width and height are still zero, so this gradient has no extent
            // until onDraw replaces it.
            shader = LinearGradient(0F, 0F, width.toFloat(), height.toFloat(),
                intArrayOf(
                    0x00FFFFFF,
                    0xAAFFFFFF.toInt(),
                    0xEEFFFFFF.toInt(),
                    0xAAFFFFFF.toInt(),
                    0x00FFFFFF
                ),
                floatArrayOf(
                    0.0F,
                    0.2F,
                    0.5F,
                    0.8F,
                    1.0F
                ), Shader.TileMode.CLAMP)
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Done here because height is known only after layout; the gradient runs top to bottom, so
        // a 100px tall view is clear at 0 and 100 and most opaque at 50.
        if (!shaderApplied) {
            paint.shader = LinearGradient(0F, 0F, 0F, height.toFloat(),
                intArrayOf(
                    0x00FFFFFF,
                    0xAAFFFFFF.toInt(),
                    0xEEFFFFFF.toInt(),
                    0xAAFFFFFF.toInt(),
                    0x00FFFFFF
                ),
                floatArrayOf(
                    0.0F,
                    0.2F,
                    0.5F,
                    0.8F,
                    1.0F
                ), Shader.TileMode.CLAMP)
            shaderApplied = true
        }
        val cWidth = width.toFloat()
        val cHeight = height.toFloat()
        canvas.drawRect(0f, 0f, cWidth, cHeight, paint)
        dTag
        width
        height
    }
}
