/*
 * Draws an anti-aliased filled circle centered in the view, sized from the measure specs, whose
 * fill color can be changed at runtime. onMeasure records the size and radius that onDraw uses.
 * setColor swaps the fill and adds a one-pixel black outline when the color is white.
 */
package com.fenveria.tsf.imuse.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenveria.tsf.R;

public class CustomCircle extends View {

    private Paint fillPaint = null;
    private Paint outlinePaint = null;

    /**
     * Used until the first measure pass replaces it.
     */
    private float radius = 300;
    private float width = 0;
    private float height = 0;

    private float borderWidth = 0;

    public CustomCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorMarkerBLUE));

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(Color.BLACK);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The outline paint fills a full-radius disc first; the fill disc drawn after it is
        // borderWidth smaller, so only a ring of outline color stays visible.
        if(borderWidth != 0) {
            canvas.drawCircle(width/2, height/2, radius, outlinePaint);
        }
        canvas.drawCircle(width/2, height/2, radius - borderWidth, fillPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Radius is half the larger spec size: a 200x100 spec gives radius 100 centered at
        // (100,50).
        if(width >= height)
            radius = width/2;
        else
            radius = height/2;

    }


    public void setColor(int color) {
        fillPaint.setColor(color);

        // A white circle gets a thin black outline
        if(color == Color.WHITE)
            borderWidth = 1;
        else
            borderWidth = 0;

        // Redraws so the new fill and border take effect.
        invalidate();
    }
}
