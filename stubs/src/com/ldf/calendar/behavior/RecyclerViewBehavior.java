// Stand-in for com.ldf.calendar.behavior.RecyclerViewBehavior (calendar view SDK, not on Maven
// Central): a CoordinatorLayout behavior that keeps the list placed right below the MonthPager,
// in the height left there.
package com.ldf.calendar.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.ldf.calendar.view.MonthPager;

public class RecyclerViewBehavior extends CoordinatorLayout.Behavior<View> {
    public RecyclerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof MonthPager;
    }

    /** Measures the list to the height left below the MonthPager, so its last rows stay on the page. */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        for (View dependency : parent.getDependencies(child)) {
            if (dependency instanceof MonthPager && dependency.getVisibility() != View.GONE) {
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
                        heightUsed + dependency.getMeasuredHeight());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        placeBelowPager(parent, child);
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return placeBelowPager(parent, child);
    }

    private boolean placeBelowPager(CoordinatorLayout parent, View child) {
        for (View dependency : parent.getDependencies(child)) {
            if (dependency instanceof MonthPager && dependency.getVisibility() != View.GONE) {
                int offset = dependency.getBottom() - child.getTop();
                if (offset != 0) {
                    ViewCompat.offsetTopAndBottom(child, offset);
                    return true;
                }
            }
        }
        return false;
    }
}
