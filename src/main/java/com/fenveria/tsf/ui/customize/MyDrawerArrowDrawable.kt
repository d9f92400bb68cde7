/*
 * Draws a navigation toggle icon that morphs from three horizontal bars into an arrow as progress
 * goes from 0 to 1, with an optional red badge carrying a white exclamation mark. Sizes, color and
 * spin come from the AppCompat drawerArrowStyle theme attributes read in init. Each property with
 * a setter invalidates the drawable only when its value changes. draw() interpolates all geometry
 * from progress with lerp, builds one path around the origin, then translates and rotates the
 * canvas to place it. The companion update() switches the badge and sets its color.
 */
package com.fenveria.tsf.ui.customize

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.appcompat.R
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

class MyDrawerArrowDrawable(context: Context) : Drawable() {
    private val dTag by lazy {javaClass.simpleName}

    val paint = Paint()
    val circlePaint = Paint()
    val noticePaint = Paint()
    val noticePaint1 = Paint()

    private val arrowPath = Path()

    /**
     * The visual length of the bars / arrow should it be fully revealed.
     */
    var barLength = 0f
        set(value) {
            if (value != field) {
                field = value
                invalidateSelf()
            }
        }
    /**
     * The length of the bars of the arrow head.
     */
    var arrowHeadLength = 0f
        set(value) {
            if (value != field) {
                field = value
                invalidateSelf()
            }
        }
    /**
     * The length of the arrow shaft.
     */
    var arrowShaftLength = 0f
        set(value) {
            if (value != field) {
                field = value
                invalidateSelf()
            }
        }
    /**
     * Whether the canvas rotates with the progress. If false, it is only flipped when drawn mirrored.
     */
    var spinEnabled = false
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    /**
     * When spinning, whether to reverse the direction of the rotation.
     */
    var verticalMirror = false
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * The current progress, where 0 creates the shape of a hamburger and 1 an arrow.
     */
    @get:FloatRange(from = 0.0, to = 1.0)
    var progress = 0f
        set(progress) {
            @FloatRange(from = 0.0, to = 1.0) val clamppedProgress = progress

            if (field != clamppedProgress) {
                field = clamppedProgress
                invalidateSelf()
            }
        }
    /**
     * Whether to draw the red notice badge with its exclamation mark.
     */
    private var showNotice = false

    /**
     * The color of the lines of this drawable.
     * <p/>
     * This derived from {@link Paint#setColor(int) Paint.setColor(int)}.
     */
    @get:ColorInt
    var color: Int
        get() = paint.color
        set(color) {
            if (color != paint.color) {
                paint.color = color
                invalidateSelf()
            }
        }

    /**
     * The thickness of each bar.
     * <p/>
     * This derived from {@link Paint#setStrokeWidth(int) Paint.setStrokeWidth(int)}.
     */
    var barThickness: Float
        get() = paint.strokeWidth
        set(barThickness) {
            if (paint.strokeWidth != barThickness) {
                paint.strokeWidth = barThickness
                // This is half the stroke projected at 45°; e.g. thickness 4 gives 2 × 0.7071 ≈
                // 1.41. draw uses it as the head bars' vertical start at progress 1 and, rounded,
                // as the amount cut from each end of the shaft.
                barOffset = (barThickness / 2 * Math.cos(ARROW_ANGLE_RAD.toDouble())).toFloat()
                invalidateSelf()
            }
        }
    /**
     * Declared above the init block, so this initializer runs first and the value set through
     * barThickness in init is kept; moved below init, it would reset that value to 0.
     */
    private var barOffset: Float = 0.toFloat()
    /**
     * The size of the gap between the bars when they are parallel.
     */
    var gapSize: Float = 0.toFloat()
        set(gapSize) {
            if (gapSize != field) {
                field = gapSize
                invalidateSelf()
            }
        }

    /**
     * The fixed uniform intrinsic size of this drawable.
     *
     * @see android.graphics.drawable.Drawable.getIntrinsicHeight
     */
    private val intrinsicSize: Int
    override fun getIntrinsicHeight(): Int {
        return intrinsicSize
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicSize
    }

    init {

        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.MITER
        paint.strokeCap = Paint.Cap.BUTT
        paint.isAntiAlias = true
        circlePaint.color = Color.RED
        circlePaint.style = Paint.Style.FILL
        circlePaint.strokeWidth = 10f
        noticePaint.color = Color.WHITE
        noticePaint.style = Paint.Style.STROKE
        noticePaint.strokeJoin = Paint.Join.ROUND
        noticePaint.strokeWidth = 4f
        noticePaint1.color = Color.WHITE
        noticePaint1.style = Paint.Style.FILL_AND_STROKE
        noticePaint1.strokeJoin = Paint.Join.ROUND
        noticePaint1.strokeWidth = 4f

        // Reads the DrawerArrowToggle attributes from the theme's drawerArrowStyle, falling back
        // to the AppCompat base style. Missing values give a transparent color, zero sizes and
        // spinning bars. Assigning through the setters also computes barOffset.
        val typedArray = context.theme.obtainStyledAttributes(
                null,
                R.styleable.DrawerArrowToggle,
                R.attr.drawerArrowStyle,
                R.style.Base_Widget_AppCompat_DrawerArrowToggle)
        color = typedArray.getColor(R.styleable.DrawerArrowToggle_color, Color.TRANSPARENT)
        barThickness = typedArray.getDimension(R.styleable.DrawerArrowToggle_thickness, 0f)
        spinEnabled = typedArray.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true)
        gapSize = typedArray.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0f).roundToInt().toFloat()
        intrinsicSize = typedArray.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0)
        barLength = typedArray.getDimension(R.styleable.DrawerArrowToggle_barLength, 0f).roundToInt().toFloat()
        arrowHeadLength = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0f).roundToInt().toFloat()
        arrowShaftLength = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0f)
        typedArray.recycle()
    }

    /**
     * Whether the drawing is mirrored: 0 never, 1 always, 2 in RTL layouts, 3 in LTR layouts.
     */
    var direction: Int = 2
        set(value) {
            if (value != field) {
                field = value
                invalidateSelf()
            }
        }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        val rtl: Boolean

        // Decides whether the drawing is mirrored; values outside 0 to 3 behave like 2.
        rtl = when (direction) {
            0 -> false
            1 -> true
            2 -> DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL
            3 -> DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR
            else -> DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL
        }

        // Each head bar spans arrowHeadLength both across and down at 45°, so its length is that
        // square's diagonal; e.g. 8 gives about 11.31.
        val arrowHeadBarLen = Math.sqrt(arrowHeadLength * arrowHeadLength * 2.0).toFloat()

        // At progress 0 every bar is barLength long with no spread or rotation. At 1 the head bars
        // take arrowHeadBarLen, the shaft takes arrowShaftLength, and the head bars turn by 45°.
        val arrowWidth = lerp(barLength, arrowHeadBarLen, progress)
        val arrowShaftLength = lerp(barLength, arrowShaftLength, progress)
        val arrowVLineSpread = Math.round(lerp(0f, barOffset, progress) - 0f).toFloat()
        val canvasRotate = lerp(0f, ARROW_ANGLE_RAD, progress)
        // The canvas turns from -180° to 0° in LTR and from 0° to 180° in RTL, so the bars make a
        // half turn while morphing; in LTR the finished arrow is unrotated.
        val canvasAmount = lerp(if (rtl) 0f else -180f, if (rtl) 180f else 0f, progress)

        // These are the horizontal and vertical extents of a head bar; e.g. arrowHeadLength 8 at
        // progress 1 gives round(0.7071 × 11.31) = 8 for both.
        val arrowVLine = (Math.cos(canvasRotate.toDouble()) * arrowWidth).roundToInt().toFloat()
        val arrowBLine = (Math.sin(canvasRotate.toDouble()) * arrowWidth).roundToInt().toFloat()

        val dPath = arrowPath
        dPath.rewind()

        // This is the outer bars' vertical offset from the shaft: gapSize plus one stroke at
        // progress 0, shrinking to -barOffset at 1.
        val lerpBarGap = lerp(gapSize + paint.strokeWidth, -barOffset, progress)
        val rotatedArrowLine = -arrowShaftLength / 2
        // The shaft is centered on the origin and shortened by the spread at each end. The two
        // other bars both start at its left end at ±lerpBarGap and run right by arrowVLine and
        // vertically by ±arrowBLine.
        dPath.moveTo(rotatedArrowLine + arrowVLineSpread, 0f)
        dPath.rLineTo(arrowShaftLength - arrowVLineSpread * 2, 0f)
        dPath.moveTo(rotatedArrowLine, lerpBarGap)
        dPath.rLineTo(arrowVLine, arrowBLine)
        dPath.moveTo(rotatedArrowLine, -lerpBarGap)
        dPath.rLineTo(arrowVLine, -arrowBLine)
        dPath.close()

        canvas.save()

        // Vertical center of the drawing; e.g. height 72, stroke 6 and gap 9 give 9 + 9 + (36 / 4
        // × 2) = 36. The integer division rounds half the leftover space down to an even pixel
        // count.
        val dOffset = paint.strokeWidth * 1.5f + gapSize +
                ((bounds.height() - paint.strokeWidth * 3 - 2 * gapSize).toInt() / 4 * 2f)
        canvas.translate(bounds.centerX().toFloat(), dOffset)
        if (spinEnabled) {
            // The rotation direction flips when verticalMirror differs from rtl; without spinning,
            // RTL only turns the icon by 180°.
            canvas.rotate(canvasAmount * if (verticalMirror != rtl) -1 else 1)
        } else if (rtl) {
            canvas.rotate(180f)
        }

        canvas.drawPath(dPath, paint)

        // Evaluated without using the values (initializes the lazy tag)
        dTag
        progress

        // The badge is drawn in the translated and rotated canvas, centered on the start of the
        // bar at +lerpBarGap, so it follows the morph and the spin. Its radius of 25 px does not
        // scale with the bounds.
        if(showNotice) {
            val radius = 25f
            canvas.drawCircle(rotatedArrowLine, lerpBarGap, radius, circlePaint)

            //Add a white exclamation mark over the red circle
            val d = Path()
            // With radius 25 the 4 px-based wedge runs from about 16.7 below the badge center to 5
            // above it, and the dot sits about 15.6 above, in unrotated canvas coordinates.
            d.moveTo(rotatedArrowLine - 2f, 2 * radius / 3f + lerpBarGap)
            d.lineTo(rotatedArrowLine, lerpBarGap - radius / 5)
            d.lineTo(2f + rotatedArrowLine, 2 * radius / 3f + lerpBarGap)
            canvas.drawPath(d, noticePaint)

            canvas.drawCircle(rotatedArrowLine, lerpBarGap - radius / 1.6f, 1.5f, noticePaint1)
        }

        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // Alpha, like the color filter below, changes only the bar paint and not the badge paints.
        if (alpha != paint.alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        val ARROW_ANGLE_RAD = Math.toRadians(45.0).toFloat()

        fun lerp(a: Float, b: Float, t: Float): Float {
            return a + t * (b - a)
        }


        /**
         * A null argument leaves that setting unchanged; the drawable is invalidated on every
         * call, even when nothing changed.
         */
        fun update(drawable: MyDrawerArrowDrawable, circleEnabled: Boolean? = null, circleColor: Int? = null) {
            if(circleColor!=null) {
                if(drawable.circlePaint.color != circleColor)
                    drawable.circlePaint.color = circleColor
            }
            if(circleEnabled!=null) {
                if(drawable.showNotice != circleEnabled)
                    drawable.showNotice = circleEnabled
            }
            drawable.invalidateSelf()
        }
    }
}
