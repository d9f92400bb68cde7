// Stand-in for the calendar view SDK's page selection hook (com.ldf.calendar, not on Maven
// Central): a Calendar page tells its adapter that the user picked a day on it.
package com.ldf.calendar.interf;

public interface OnAdapterSelectListener {
    /** Before the new day is marked: the other pages drop their selection. */
    void cancelSelectState();

    /** After the new day is marked. */
    void updateSelectState();
}
