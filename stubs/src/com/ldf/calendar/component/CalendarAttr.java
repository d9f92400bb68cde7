// Stand-in for com.ldf.calendar.component.CalendarAttr (calendar view SDK, not on Maven Central):
// a page's display mode (month or week) and first day of the week.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum WeekArrayType { Sunday, Monday }

    public enum CalendarType { WEEK, MONTH }

    private WeekArrayType weekArrayType = WeekArrayType.Sunday;
    private CalendarType calendarType = CalendarType.MONTH;

    public WeekArrayType getWeekArrayType() { return weekArrayType; }
    public void setWeekArrayType(WeekArrayType weekArrayType) { this.weekArrayType = weekArrayType; }
    public CalendarType getCalendarType() { return calendarType; }
    public void setCalendarType(CalendarType calendarType) { this.calendarType = calendarType; }
}
