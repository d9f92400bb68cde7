// Stand-in for com.ldf.calendar.view.DayView (calendar view SDK, not on Maven Central):
// the renderer of one day cell. A subclass inflates its layout here, updates its views in a()
// for the Day in field a, and a Calendar draws it at each cell.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class DayView extends RelativeLayout {
    /** The day being drawn. */
    public Day a;
    /** The context the view was built with. */
    public Context b;

    int cellWidth;
    int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.b = context;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Refreshes the content for day a: subclasses set their views first, then call this. */
    public void a() {
        measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
