package calendar

/** The calendar's day marks: a date's CalendarDate string to its status ("0" for open). */
object DayStatusStore {
    @JvmField
    val dataGather = HashMap<String, Any?>()
}
