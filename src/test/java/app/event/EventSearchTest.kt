package app.event

import com.fenveria.tsf.model.Event
import com.fenveria.tsf.Backend
import com.fenveria.tsf.day
import com.fenveria.tsf.settle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.format.DateTimeFormatter

/** The event search sends its filters to the backend and shows the events it answers. */
@RunWith(RobolectricTestRunner::class)
class EventSearchTest {
    @Before
    fun startBackend() {
        Backend.server
    }

    @Test
    fun dateSearchShowsTheEventsOnThatDay() {
        val viewModel = HomeSearchViewModel(RuntimeEnvironment.getApplication())
        // What the calendar's onDateSelected sends for Star night's day.
        val star = day(8).format(DateTimeFormatter.BASIC_ISO_DATE)
        val result = viewModel.searchEvents(null, null, star, star, null, null)
        settle { result.value != null }
        @Suppress("UNCHECKED_CAST")
        val events = (result.value as List<Event>).flatMap { it.list }.map { it.e_id }
        assertEquals(listOf(201, 204), events)
    }
}
