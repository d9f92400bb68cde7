/*
 * Lays out a six-by-seven grid for currentDate's month, with leading cells from the previous month
 * and trailing cells from the next. Each row is a DispatchHolder whose target is used as a Day
 * array; existing cells are updated in place and missing ones are created. Cells equal to
 * CalendarPagerAdapter.selectedDate get SELECT, the row holding currentDate goes into selectedRow,
 * and the view is invalidated to redraw.
 */
package ui.calendar;

import app.binding.DispatchHolder;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ui.calendar.listener.CalendarCallback;
import com.ldf.calendar.interf.OnSelectDateListener;
import ui.calendar.utils.CalendarUtils;

public final class CalendarGridFiller {
    public DispatchHolder[] weeks;
    public int selectedRow;
    public Calendar calendarView;
    public CalendarAttr attr;
    public CalendarDate currentDate;
    public OnSelectDateListener selectListener;
    public CalendarCallback displayListener;
    public CalendarDate pivotDate;

    public final void populateDays() {
        // The previous month's length numbers the leading cells backwards from its last day.
        int previousMonthDay = CalendarUtils.getMonthDays(this.currentDate.year, this.currentDate.month - 1);
        int currentMonthDay = CalendarUtils.getMonthDays(this.currentDate.year, this.currentDate.month);
        CalendarDate monthAdate = this.currentDate;
        int year = monthAdate.year;
        int month = monthAdate.month;
        CalendarAttr.WeekArrayType weekArrayType = this.attr.getWeekArrayType();

        java.util.Calendar gc = java.util.Calendar.getInstance();
        // Month is zero-padded to two digits, so month 3 yields a string ending in -03-01 that
        // matches the yyyy-MM-dd pattern. If parsing fails, the message is printed and date keeps
        // the current time, so the first column would follow today's weekday.
        String dateString = year + "-" + (month > 9 ? Integer.valueOf(month) : "0" + month) + "-01";
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        gc.setTime(date);

        // Grid column of the month's first day, depending on whether weeks start on Sunday or Monday.
        int dayOfWeek = weekArrayType == CalendarAttr.WeekArrayType.Sunday ? (gc.get(java.util.Calendar.DAY_OF_WEEK) - 1) : ((gc.get(java.util.Calendar.DAY_OF_WEEK) + 5) >= 7 ? (gc.get(java.util.Calendar.DAY_OF_WEEK) - 2) : (gc.get(java.util.Calendar.DAY_OF_WEEK) + 5));

        int dayCount = 0;
        int i;
        for(i = 0; i < 6; ++i) {
            for(int j = 0; j < 7; ++j) {
                int wrapperPosition = i * 7 + j;
                DispatchHolder[] weeks = this.weeks;
                // With dayOfWeek 3 and a 30-day month, positions 3 to 32 are this month, 0 to 2
                // the previous month and 33 to 41 the next.
                if(wrapperPosition >= dayOfWeek && wrapperPosition < dayOfWeek + currentMonthDay) {
                    ++dayCount;
                    CalendarDate date1 = this.currentDate.modifyDay(dayCount);
                    if(weeks[i] == null) {
                        // Rows are created on first use; the casts below need the holder's target
                        // to be a Day array of at least seven entries.
                        weeks[i] = new DispatchHolder(22);
                    }

                    if(((Day[])((Day[])weeks[i].target))[j] != null) {
                        if(date1.equals(CalendarPagerAdapter.selectedDate)) {
                            ((Day[])((Day[])weeks[i].target))[j].setDate(date1);
                            ((Day[])((Day[])weeks[i].target))[j].setState(State.SELECT);
                        } else {
                            ((Day[])((Day[])weeks[i].target))[j].setDate(date1);
                            ((Day[])((Day[])weeks[i].target))[j].setState(State.CURRENT_MONTH);
                        }
                    } else if(date1.equals(CalendarPagerAdapter.selectedDate)) {
                        ((Day[])((Day[])weeks[i].target))[j] = new Day(State.SELECT, date1, i, j);
                    } else {
                        ((Day[])((Day[])weeks[i].target))[j] = new Day(State.CURRENT_MONTH, date1, i, j);
                    }

                    if(date1.equals(this.currentDate)) {
                        this.selectedRow = i;
                    }
                } else if(wrapperPosition < dayOfWeek) {
                    // Counts back from the previous month's last day: with dayOfWeek 3 and a
                    // 31-day previous month, positions 0, 1 and 2 get days 29, 30 and 31.
                    CalendarDate date2 = new CalendarDate(this.currentDate.year, this.currentDate.month - 1, previousMonthDay - (dayOfWeek - wrapperPosition - 1));
                    if(weeks[i] == null) {
                        weeks[i] = new DispatchHolder(22);
                    }

                    if(((Day[])((Day[])weeks[i].target))[j] != null) {
                        ((Day[])((Day[])weeks[i].target))[j].setDate(date2);
                        ((Day[])((Day[])weeks[i].target))[j].setState(State.PAST_MONTH);
                    } else {
                        ((Day[])((Day[])weeks[i].target))[j] = new Day(State.PAST_MONTH, date2, i, j);
                    }
                } else if(wrapperPosition >= dayOfWeek + currentMonthDay) {
                    // The first position after the month gets day 1: with dayOfWeek 3 and 30 days,
                    // position 33 gives 33 - 3 - 30 + 1 = 1.
                    CalendarDate date3 = new CalendarDate(this.currentDate.year, this.currentDate.month + 1, wrapperPosition - dayOfWeek - currentMonthDay + 1);
                    if(weeks[i] == null) {
                        weeks[i] = new DispatchHolder(22);
                    }

                    if(((Day[])((Day[])weeks[i].target))[j] != null) {
                        ((Day[])((Day[])weeks[i].target))[j].setDate(date3);
                        ((Day[])((Day[])weeks[i].target))[j].setState(State.NEXT_MONTH);
                    } else {
                        ((Day[])((Day[])weeks[i].target))[j] = new Day(State.NEXT_MONTH, date3, i, j);
                    }
                }
            }
        }

        this.calendarView.invalidate();
    }

    public void setOnSelectDateListener(OnSelectDateListener listener) {
        this.selectListener = listener;
    }
}
