package ui.calendar

/** Told when the calendar switches between week and month mode. */
interface BaseListBinding {
    fun onCalendarTypeChange()
}
