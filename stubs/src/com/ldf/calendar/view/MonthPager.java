// Stand-in for com.ldf.calendar.view.MonthPager (calendar view SDK, not on Maven Central):
// the ViewPager that pages Calendar views, with a fixed height set by its caller.
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MonthPager extends ViewPager {
    /** The position the pager starts on, so that it can page far both ways. */
    public static final int CURRENT_DAY_INDEX = 1000;
    /** The position the adapter's seed date belongs to. */
    public static int i = CURRENT_DAY_INDEX;

    private int viewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    /** Turns offset pages (months or weeks) forward, or back when negative. */
    public void a(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
