/*
 * A ViewPager whose swipe paging can be turned off, either from the layout attribute or at
 * runtime. When paging is off, both touch hooks return false, so swipes are neither taken from
 * child views nor used to change pages.
 */
package com.fenveria.tsf.imuse.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.fenveria.tsf.R;

public class OmniViewPager extends ViewPager {
    public boolean slidePagingEnabled;

    public OmniViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.slidePagingEnabled = true;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.OmniViewPager);
        // Index 0 of the OmniViewPager styleable; leaving the attribute out keeps paging on.
        this.slidePagingEnabled = obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.slidePagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.slidePagingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    /**
     * Takes effect from the next touch event; page changes made in code go through unaffected,
     * since only the touch hooks check this flag.
     */
    public void setSlidePagingEnabled(boolean enabled) {
        this.slidePagingEnabled = enabled;
    }
}
