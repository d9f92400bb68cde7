/*
 * Draws a full-size tinted mask over the view's children with a transparent circle cut from its
 * center, so only the circular area shows through. dispatchDraw lets the children draw first and
 * then paints a cached bitmap on top of them. onLayout drops that bitmap, so the next draw
 * rebuilds it at the new size.
 */
package com.fenveria.tsf.imuse.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenveria.tsf.R;

public class CircleOverlayView extends LinearLayout {
    /**
     * Cached mask sized to the view; null means it must be rebuilt on the next draw.
     */
    private Bitmap overlay;

    protected CircleOverlayView() {
        super(null);
    }

    public CircleOverlayView(Context context) {
        super(context);
    }

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isInEditMode() {
        // Returns true unconditionally, so isInEditMode() checks on this view report edit mode
        // even on a device.
        return true;
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas)
    {
        super.dispatchDraw(canvas);

        if(overlay == null)
        {
            // Built only when the cache is empty; Bitmap.createBitmap rejects a zero width or
            // height, so this needs the view to have been laid out with a nonzero size.
            overlay= Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas = new Canvas(overlay);
            RectF rectangleMask = new RectF(0, 0, getWidth(), getHeight());
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(getResources().getColor(R.color.exposureBackground));
            overlayCanvas.drawRect(rectangleMask, maskPaint);
            // With SRC_OUT the output takes its color from the source, so drawing with a fully
            // transparent color clears the covered pixels.
            maskPaint.setColor(0);
            // Cut a transparent circle out of the filled mask
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            float centerX = getWidth()/2;
            float centerY = getHeight()/2;
            // Radius is half the shorter side: for a 400x300 view the center is (200,150) and the
            // radius 150, so the circle touches the top and bottom edges.
            float cRadius  = Math.min(centerX, centerY) - 0.f;
            overlayCanvas.drawCircle(centerX, centerY, cRadius , maskPaint);
        }

        canvas.drawBitmap(overlay,0,0,null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int  right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
        // Any layout pass may change the size, so the mask is discarded and redrawn lazily.
        overlay = null;
    }
}
