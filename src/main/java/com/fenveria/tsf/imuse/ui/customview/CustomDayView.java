/*
 * Renders one calendar day cell: the day number, a ring marking today, a solid disc behind the
 * selected day and an optional status badge. The constructor looks up those child views in the
 * given layout and tints the ring and disc with one color. The overridden a() then sets text,
 * colors and visibility from the results of getDate() and getState(), finishing with super.a().
 */
package com.fenveria.tsf.imuse.ui.customview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.fenveria.tsf.R;

import calendar.DayStatusStore;
import com.fenveria.tsf.util.AppGlobals;

public class CustomDayView extends DayView {

    private final ImageView badge;
    private final TextView dayText;
    private final View selectedBackground;
    private final View todayMarker;
    /**
     * Created once when the view is built, so the cell keeps comparing against that day.
     */
    private final CalendarDate today = new CalendarDate();
    public int backgroundColor = 0;
    public final FragmentActivity activity;
    public final int layoutResource;

    /**
     * The layout passed in must contain views with the four ids looked up below.
     */
    public CustomDayView(FragmentActivity context, int layoutResource, int color) {
        super(context, layoutResource);

        this.activity = context;
        this.layoutResource = layoutResource;
        backgroundColor = color;

        dayText = findViewById(R.id.calendar_day_text);
        badge = (ImageView) findViewById(R.id.calendar_event_badge);
        selectedBackground = findViewById(R.id.calendar_selected_day_background);
        todayMarker = findViewById(R.id.calendar_today_marker);

        setBackground(backgroundColor);
    }


    /**
     * Overloads View.setBackground by parameter type; it styles the two child views, not this
     * view. The ring stroke is 1dp converted to pixels.
     */
    private void setBackground(int c) {
        //Circle ring
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke((int) AppGlobals.dpToPx(1f), c);
        todayMarker.setBackground(drawable);

        //Circle solid
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.OVAL);
        drawable2.setColor(c);
        selectedBackground.setBackground(drawable2);
    }


    @Override
    public void a() {
        CalendarDate date = this.a.getDate();

        if (date != null) {

            if (date.equals(today)) {
                dayText.setText(String.valueOf(today.getDay()));
                todayMarker.setVisibility(View.VISIBLE);
            }
            else {
                dayText.setText(date.day + "");
                todayMarker.setVisibility(View.GONE);
            }
        }

        // Selected days show the disc with white text; days from the previous or next month get
        // light grey text and all others near-black text.
        if (this.a.getState() == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
            dayText.setTextColor(Color.WHITE);
        }
        else if(this.a.getState() == State.NEXT_MONTH || this.a.getState() == State.PAST_MONTH) {
            selectedBackground.setVisibility(View.GONE);
            dayText.setTextColor(Color.parseColor("#d5d5d5"));
        }
        else {
            selectedBackground.setVisibility(View.GONE);
            dayText.setTextColor(Color.parseColor("#111111"));
        }

        CalendarDate day = this.a.getDate();
        State state = this.a.getState();

        // Status entries are keyed by the date's string form; the badge appears only for dates
        // with an entry that are neither selected nor today.
        if(DayStatusStore.dataGather.containsKey(day.toString())) {
            if(state != State.SELECT && !day.toString().equals(today.toString())) {
                badge.setVisibility(View.VISIBLE);

                // The stored value is cast to String; a value of "0" enables the badge and any
                // other value disables it.
                String val = (String) DayStatusStore.dataGather.get(day.toString());

                if(val.equals("0"))
                    badge.setEnabled(true);
                else
                    badge.setEnabled(false);
            } else {
                badge.setVisibility(View.GONE);
            }

        } else {
            badge.setVisibility(View.GONE);
        }
        super.a();
    }
}
