// Stand-in for the calendar view SDK's date selection listener (com.ldf.calendar, not on Maven
// Central). The project implements it under several names (calendar.DateSelectListener,
// app.calendar.DateSelectListener, ui.calendar.listener.OnSelectDateListener); this is the one type.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onDateSelected(CalendarDate date);

    /** A day of a neighbouring month was picked: -1 for the previous month, 1 for the next. */
    void onMonthChanged(int offset);
}
