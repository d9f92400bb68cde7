// Stand-in for the calendar view SDK's page display listener (com.ldf.calendar, not on Maven
// Central), under the name the project's CalendarGridFiller declares its field with; the project
// calls no member of it.
package ui.calendar.listener;

public interface CalendarCallback {
}
