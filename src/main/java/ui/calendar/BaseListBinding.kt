package ui.calendar

/** Hears when the calendar pager switches back to month mode. */
interface BaseListBinding {
    fun onCalendarTypeChange()
}
