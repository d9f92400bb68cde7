/*
 * A view that draws one bitmap which the user can pan and pinch-zoom, with zoom centred on the
 * middle of the screen. Touch input has two modes. In click mode only taps are recognised. Outside
 * it, ScaleListener changes scale through the ScaleGestureDetector, and moving a single finger
 * changes translateX and translateY. Each tap flips the mode and, if a callback is set, shows or
 * hides the ImMapFragment controls. setImageUrl fetches the bitmap on IO, then sizes it to the
 * screen width on the main thread.
 */
package com.fenveria.tsf.imuse.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.webkit.URLUtil
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.imuse.ui.tab.ImMapFragment
import app.delegate.CallbackDispatcher
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ScreenHelper

class ZoomMoveImageView
    : View
{
    companion object {

        /**
         * The mode value that ZoomAnimationListener checks for.
         */
        const val DEFAULT_INDEX = 0
    }

    // The most a finger may move, in pixels on either axis, between down and up for the gesture to
    // still count as a tap.
    private val touchSlop = 50

    private var downX = 0f
    private var downY = 0f

    var image: BitmapDrawable? = null

    var translateX = 0f
    var translateY = 0f
    var lastX = 0f
    var lastY = 0f
    // Tracks the finger that drives panning. It is reset to INVALID_POINTER_ID on up or cancel.
    var activePointerId = MotionEvent.INVALID_POINTER_ID
    // ScaleListener and ZoomAnimationListener write this value and clamp it to 0.4–10.
    var scale = 1.0f
    // Starts as true, so panning and zooming stay off until the first tap.
    var clickMode = true
    // performClick casts this to CallbackDispatcher, whose obj must be an ImMapFragment.
    private var clickCallback: OverlayMarker? = null

    private val scaleDetector : ScaleGestureDetector

    init{
        image?.setBounds(0,
            0,
            image?.intrinsicWidth?:0,
            image?.intrinsicHeight?:0
        )
    }

    @JvmOverloads constructor(context: Context) : super(context, null, 0) {
        scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
    }


    // The canvas is translated before it is scaled, so the pan offsets stay in screen pixels and
    // are not multiplied by the zoom.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val focusX = IMuseumApplication.screenWidth.toFloat() / 2f
        val focusY = IMuseumApplication.screenHeight.toFloat() / 2f
        canvas.save()
        canvas.translate(translateX, translateY)
        canvas.scale(scale, scale, focusX, focusY)
        image?.draw(canvas)

        canvas.restore()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Every event is consumed here, so the scale detector sees nothing while click mode is on.
        if(clickMode){
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_UP -> {
                    // Movement beyond touchSlop on either axis counts as a drag and is consumed
                    // without a click.
                    if (Math.abs(downX - ev.x) > touchSlop || Math.abs(
                            downY - ev.y
                        ) > touchSlop
                    ) return true
                    performClick()
                }
            }
            return true
        }
        // The detector must see the event first so that isInProgress below describes the current
        // pinch.
        scaleDetector.onTouchEvent(ev) // 让ScaleGestureDetector 接管事件处理
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = downX
                lastY = downY
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                    // Looks the finger up by its id instead of by index 0, so the pan keeps
                    // following the same finger after other fingers lift.
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)
                    // 缩放进行中时不移动
                    if (!scaleDetector.isInProgress) {
                        val dx = x - lastX
                        val dy = y - lastY
                        translateX += dx
                        translateY += dy
                        invalidate()
                    }
                    // The last position is updated even during a pinch, so panning resumes
                    // afterwards without a jump.
                    lastX = x
                    lastY = y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Extracts the index of the lifting finger from the action bits.
                val pointerIndex =
                    ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to index 1 if the lifting
                    // finger was at index 0, or to index 0 otherwise. The last position is reset
                    // so the image does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastX = ev.getX(newPointerIndex)
                    lastY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_CANCEL -> activePointerId = MotionEvent.INVALID_POINTER_ID
            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                if (Math.abs(downX - ev.x) > touchSlop || Math.abs(
                        downY - ev.y
                    ) > touchSlop
                ) return true
                performClick()
            }
        }
        return true
    }


    // Flips clickMode. Leaving click mode hides the controls, and returning to it shows them
    // again.
    override fun performClick(): Boolean {
        super.performClick()
        val prevMode = clickMode
        clickMode = !clickMode

        clickCallback?.let {
            // Throws if the callback is not a CallbackDispatcher holding an ImMapFragment, or if
            // binding is null.
            val fragment = (it as CallbackDispatcher).obj as ImMapFragment
            if(!prevMode){
                fragment.binding!!.controls.visibility = View.VISIBLE
            }else{
                fragment.binding!!.controls.visibility = View.GONE
            }
        }
        return true
    }

    fun setClickCallback(clickCallback: OverlayMarker) {
        this.clickCallback = clickCallback
    }

    fun setImageUrl(url : String){
        // The download runs on the IO dispatcher. Any exception, or a URL that is not a network
        // URL, leaves bmp as null.
        GlobalScope.launch(Dispatchers.IO) {
            var bmp: Bitmap? = null
            try {
                if (URLUtil.isNetworkUrl(url)) {
                    bmp =  URL(url).openConnection().inputStream.use { BitmapFactory.decodeStream(it) };
                }
            }catch (e : Exception){
            }

            // The drawable and its bounds are set on the main thread because onDraw reads them.
            GlobalScope.launch(Dispatchers.Main) {

                try {
                    image = BitmapDrawable(resources, bmp)

                    // This is height divided by width, so an 800x600 image gives 0.75.
                    val imageRatio =
                        (image?.intrinsicHeight?:0).toFloat() / (image?.intrinsicWidth?:0).toFloat()

                    val maxScreenWidth = IMuseumApplication.screenWidth
                    val maxScreenHeight = IMuseumApplication.screenHeight

                    // This is the height at full screen width. A screen 1080 pixels wide with a
                    // ratio of 0.75 gives 810.
                    val finalHeight = maxScreenWidth.toFloat() * imageRatio
                    // Images wider than tall are shifted down by half of (screen height minus
                    // twice the status bar minus fitted height). Others start at the top.
                    if (imageRatio < 1.0f) {
                        val margin = ((maxScreenHeight - ScreenHelper.getInstance().getStatusBarHeight(context) * 2).toFloat() - finalHeight) / 2
                        // Example: a screen 2340 pixels high with an 80-pixel status bar gives
                        // (2340−160−810)/2 = 685, so the bounds run from 685 to 1495.
                        image?.setBounds(
                            0,
                            margin.toInt(),
                            maxScreenWidth,
                            (margin + finalHeight).toInt()
                        )
                        invalidate()
                    } else {

                        // With a ratio of 2 on a screen 1080 pixels wide, the height becomes 2160,
                        // which can run past the bottom of the screen.
                        image?.setBounds(
                            0,
                            0,
                            maxScreenWidth,
                            finalHeight.toInt()
                        )
                        invalidate()
                    }
                }catch (e : Exception){

                }
            }
        }

    }

}
