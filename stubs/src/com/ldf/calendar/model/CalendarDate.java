// Stand-in for com.ldf.calendar.model.CalendarDate (calendar view SDK, not on Maven Central).
// Written from the project's callers: a date with a 1-based month.
package com.ldf.calendar.model;

import java.io.Serializable;

public class CalendarDate implements Serializable {
    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        this.year = c.get(java.util.Calendar.YEAR);
        this.month = c.get(java.util.Calendar.MONTH) + 1;
        this.day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Month 0 and 13 (as the grid passes for neighbouring months) roll into the next/previous year. */
    public CalendarDate(int year, int month, int day) {
        while (month < 1) { month += 12; year--; }
        while (month > 12) { month -= 12; year++; }
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    /** Same year and month, the given day of the month. */
    public CalendarDate modifyDay(int day) {
        return new CalendarDate(year, month, day);
    }

    /** The date offset weeks later (earlier when negative). */
    public CalendarDate modifyWeek(int offset) {
        java.util.Calendar c = toCalendar();
        c.add(java.util.Calendar.DAY_OF_MONTH, offset * 7);
        return from(c);
    }

    /** The date offset months later; the day is capped at the target month's length. */
    public CalendarDate modifyMonth(int offset) {
        java.util.Calendar c = new java.util.GregorianCalendar(year, month - 1, 1);
        c.add(java.util.Calendar.MONTH, offset);
        int max = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(day, max));
        return from(c);
    }

    java.util.Calendar toCalendar() {
        return new java.util.GregorianCalendar(year, month - 1, day);
    }

    static CalendarDate from(java.util.Calendar c) {
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate d = (CalendarDate) o;
        return d.year == year && d.month == month && d.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
