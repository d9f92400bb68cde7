// Stand-in for the calendar view SDK's date helpers (com.ldf.calendar, not on Maven Central),
// under the name the project's ui/calendar files import. Months are 1-based as in CalendarDate.
package ui.calendar.utils;

import com.ldf.calendar.model.CalendarDate;

import java.util.GregorianCalendar;
import java.util.HashMap;

public final class CalendarUtils {
    /** Shared by the calendar pages the adapter builds. */
    public static final HashMap cache = new HashMap();

    private CalendarUtils() {
    }

    /** Days in the month; month 0 is the previous year's December, 13 the next year's January. */
    public static int getMonthDays(int year, int month) {
        CalendarDate first = new CalendarDate(year, month, 1);
        return new GregorianCalendar(first.year, first.month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The Sunday that starts date's week. */
    public static CalendarDate getSundayOfWeek(CalendarDate date) {
        return startOfWeek(date, java.util.Calendar.SUNDAY);
    }

    /** The Monday that starts date's week. */
    public static CalendarDate getMondayOfWeek(CalendarDate date) {
        return startOfWeek(date, java.util.Calendar.MONDAY);
    }

    private static CalendarDate startOfWeek(CalendarDate date, int firstDay) {
        GregorianCalendar c = new GregorianCalendar(date.year, date.month - 1, date.day);
        int back = (c.get(java.util.Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -back);
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
