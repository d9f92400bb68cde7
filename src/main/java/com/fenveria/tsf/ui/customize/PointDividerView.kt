/*
 * Draws a vertical column of filled dots or short vertical dashes along the view's horizontal
 * centre, repeated down to its measured height. The init block reads all styling from XML once,
 * onDraw reuses those fields, and the two setters recolour the paint and request a redraw.
 */
package com.fenveria.tsf.ui.customize

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.fenveria.tsf.R

class PointDividerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint: Paint
    private val context : Context
    val spacing: Float
    var dotRadius = 0f
    var lineLength = 0f
    /**
     * Picks the mode: true draws circles with a FILL paint, false draws dashes with a STROKE
     * paint, and only the matching size field is read from attributes.
     */
    val filled: Boolean

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PointDividerView)
        filled = styledAttrs.getBoolean(R.styleable.PointDividerView_pdvDotFilled, false)
        this.context = context
        paint = Paint().apply {
            color = styledAttrs.getColor(
                R.styleable.PointDividerView_pdvColor,
                ContextCompat.getColor(context,R.color.colorFFFFFFFF)
            )
            if (filled)
                style = Paint.Style.FILL
            else
                style = Paint.Style.STROKE
            strokeWidth = styledAttrs.getDimension(
                R.styleable.PointDividerView_pdvDotStroke,
                context.resources.getDimension(R.dimen.dimen_8dp)
            )
        }
        if (filled) {
            dotRadius = styledAttrs.getDimension(
                R.styleable.PointDividerView_pdvDotRadius,
                context.resources.getDimension(R.dimen.dimen_8dp)
            )
        } else {
            lineLength = styledAttrs.getDimension(
                R.styleable.PointDividerView_pdvLineLength,
                context.resources.getDimension(R.dimen.dimen_12dp)
            )
        }
        // Step between shape starts is the gap attribute plus the shape's own length, so a 10px
        // gap with 20px dashes gives a 30px step.
        spacing = styledAttrs.getDimension(
            R.styleable.PointDividerView_pdvSpacing,
            if (filled) context.resources.getDimension(R.dimen.dimen_bullet_spacing_filled)
            else context.resources.getDimension(R.dimen.dimen_12dp)
        ) + if (!filled) lineLength else dotRadius * 2

        styledAttrs.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxHeight = measuredHeight
        val centerWidth = measuredWidth/2
        // Starts half a step down; with a 30px step and 100px height, dashes start at 15, 45 and
        // 75, then 105 ends the loop. Only the start is checked, so the last shape may run past
        // the bottom.
        var canvasH = spacing/2
        while (canvasH <= maxHeight) {
            if (filled) canvas.drawCircle(centerWidth.toFloat(), canvasH, dotRadius, paint)
            else canvas.drawLine(centerWidth.toFloat(), canvasH, centerWidth.toFloat(), canvasH+lineLength, paint)
            canvasH += spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Takes a colour resource id, while setColorFromParseInt takes an already resolved ARGB int.
     */
    fun setColor(@ColorRes color : Int) {
        paint?.let { it.color = ContextCompat.getColor(context,color) }
        invalidate()
    }

    fun setColorFromParseInt(color : Int) {
        paint?.let { it.color = color }
        invalidate()
    }
}
