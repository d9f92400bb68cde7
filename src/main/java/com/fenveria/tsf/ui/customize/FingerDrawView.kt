/*
 * Finger-drawing view that builds up strokes in an offscreen bitmap. Touch events extend a Path,
 * each step draws that path into the bitmap through bufferCanvas, and onDraw paints the bitmap
 * with the live path on top. The bitmap and the touch listener are set up in onSizeChanged, so
 * nothing is drawn or handled before the first layout. Each press takes a snapshot of the view; if
 * restoreToLast is true at release, the bitmap is replaced by that snapshot and the stroke is
 * undone. drawSegment adds straight lines from code.
 */
package com.fenveria.tsf.ui.customize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenveria.tsf.util.UiDefaults
import kotlin.math.abs

open class FingerDrawView(context: Context, attrs: AttributeSet) : View(context, attrs),
	View.OnTouchListener {

	interface ClickListener {
		fun onEnter()
		fun onPressed()
		fun onMoving()
		fun onReleased()
		fun onRelativePoint(pc:Point?, pt:Point?)
	}

	@Suppress("UNUSED_PARAMETER")
	fun setOnDrawEventListener(listener: ClickListener) {
	}

	private var path: Path? = null
	private var strokePaint: Paint? = null
	private var bufferCanvas: Canvas? = null
	private var bitmap: Bitmap? = null
	private var bitmapPaint: Paint? = null
	private var lastX = 0f
	private var lastY = 0f
	private var lastBitmap: Bitmap? = null

	/**
	 * Read at ACTION_UP and cleared on each press and by clear(), so it must be set during a
	 * stroke to undo that stroke.
	 */
	var restoreToLast = false

	var freeDraw = true

	init {
		// Initialize the path, paint and canvas
		path = Path()
		strokePaint = Paint()
		bufferCanvas = Canvas()
		bitmapPaint = Paint()
		with(strokePaint!!) {
			isAntiAlias = true
			isDither = true
			color = Color.DKGRAY
			color = Color.argb(255, 0, 162, 150)
			style = Paint.Style.STROKE
			strokeJoin = Paint.Join.ROUND
			strokeCap = Paint.Cap.ROUND
			strokeWidth = 5f
		}
		bufferCanvas = Canvas()
	}

	fun clear() {
		restoreToLast = false
		path!!.reset()

		// Bitmap.createBitmap rejects zero sizes, so before measurement only the path is reset.
		if (measuredWidth == 0 || measuredHeight == 0)
			return

		bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
		bufferCanvas = Canvas(bitmap!!)
		bufferCanvas!!.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
		invalidate()
	}

	fun drawSegment(pc:Point, pt:Point) {
		// The canvas is rebound here because a restore at ACTION_UP swaps in a new bitmap object.
		bufferCanvas!!.setBitmap(bitmap)
		path!!.reset()
		path!!.moveTo(pc.x.toFloat(), pc.y.toFloat())
		path!!.lineTo(pt.x.toFloat(), pt.y.toFloat())
		bufferCanvas!!.drawPath(path!!, strokePaint!!)
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Draw the bitmap
		canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
		canvas.drawPath(path!!, strokePaint!!)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
		bufferCanvas = Canvas(bitmap!!)
		// Set on touch listener to handle touch events
		this.setOnTouchListener(this)
		// Focusable and Clickable should be set to true
		isFocusable = true
		isClickable = true
	}

	override fun onTouch(v: View, event: MotionEvent): Boolean {

		if(!freeDraw)
			return false

		val x = event.x
		val y = event.y

		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				restoreToLast = false
				val alpha = UiDefaults.DEFAULT_VALUE
				// Snapshot of the current view, used to restore it on release
				val tmpBitmap = Bitmap.createBitmap(
					width, height,
					Bitmap.Config.ARGB_8888)
				val canvas = Canvas(tmpBitmap)
				val bgdrawable = background
				if (bgdrawable != null)
					bgdrawable.draw(canvas)
				draw(canvas)
				lastBitmap = tmpBitmap

				bufferCanvas!!.setBitmap(bitmap)
				path!!.reset()
				path!!.moveTo(x, y)
				bufferCanvas!!.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
				bufferCanvas!!.drawPath(path!!, strokePaint!!)
				lastX = x
				lastY = y
				invalidate()
			}
			MotionEvent.ACTION_UP -> {
				// Ends the stroke at the last stored curve point, then resets the path so that
				// only the bitmap stays drawn.
				path!!.lineTo(lastX, lastY)
				bufferCanvas!!.drawPath(path!!, strokePaint!!)
				path!!.reset()
				invalidate()
				if(restoreToLast && lastBitmap!=null) {
					bitmap = lastBitmap!!.copy(lastBitmap!!.config!!, true)
					invalidate()
				}
			}
			MotionEvent.ACTION_MOVE -> {
				val dx = abs(x - lastX)
				val dy = abs(y - lastY)
				// If the touch moved less than 4 px on both axes, the path is left unchanged.
				// Otherwise the curve bends through the last point to the midpoint; e.g. last
				// (10,10) and touch (20,14) give quadTo(10,10,15,12).
				if (dx >= 4 || dy >= 4) {
					path!!.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
					lastX = x
					lastY = y
				}
				bufferCanvas!!.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
				bufferCanvas!!.drawPath(path!!, strokePaint!!)
				invalidate()
			}
		}
		// Not overwritten after moves, so the 4 px check compares against the last curve point
		// rather than the previous event.
		if (event.action != MotionEvent.ACTION_MOVE) {
			lastX = event.x
			lastY = event.y
		}

		// Returning false lets the view's own onTouchEvent run. Because the view is clickable,
		// that handler consumes ACTION_DOWN, which keeps the MOVE and UP events arriving.
		return false
	}
}
