package calendar

import com.ldf.calendar.model.CalendarDate
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The calendar's day marks: a date's CalendarDate string to its status ("0" for open). */
object DayStatusStore {
    @JvmField
    val dataGather = HashMap<String, Any?>()

    /**
     * Marks open each day of a schedule date, "yyyy/MM/dd" or "yyyy/MM/dd-yyyy/MM/dd"; text that
     * reads as no date marks nothing.
     */
    @JvmStatic
    fun markDays(dates: String?) {
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val ends = dates?.split("-")?.map { format.parse(it.trim(), ParsePosition(0)) ?: return } ?: return
        val day = Calendar.getInstance().apply { time = ends.first() }
        while (!day.time.after(ends.last())) {
            dataGather[CalendarDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)).toString()] = "0"
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
}
