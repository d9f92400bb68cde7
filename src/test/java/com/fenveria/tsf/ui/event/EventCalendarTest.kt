/*
 * Checks the main guide's event calendar for a house against get_event. open puts a new
 * GlobalDataUtil holding the house in place, hosts an EventFragment and taps the refresh item to
 * bring up the calendar. pickDay taps a day, then waits for the fragment to finish showing that
 * day's events. One test opens a day's event and checks the navigation destination and its
 * argument; the other checks the empty card on a day with no events.
 */
package com.fenveria.tsf.ui.event

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.CalendarFragmentBinding
import com.fenveria.tsf.Backend
import com.fenveria.tsf.day
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.GlobalDataUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The main guide's event calendar: a tapped day lists that day's events of the house from get_event. */
@RunWith(RobolectricTestRunner::class)
class EventCalendarTest {
    /**
     * One activity per test instance, built on first use.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun open(house: HouseType): EventFragment {
        Backend.server
        // A new GlobalDataUtil with the house is in place before the fragment reads it.
        GlobalDataUtil.instance = GlobalDataUtil().also { it.houseType = house }
        val fragment = EventFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The refresh item brings up the calendar (and asks for today's events).
        shadowOf(activity).clickMenuItem(R.id.menu_refresh)
        // The test waits until the fragment has set showCalendar to false.
        settle { fragment.binding.showCalendar == false }
        return fragment
    }

    private fun pickDay(fragment: EventFragment, day: LocalDate) {
        tapDay(fragment.binding.monthPager, fragment.calendarAdapter, day)
        // showCalendar is reset to null so the next wait ends only when the fragment sets it to
        // false again for the tapped day.
        fragment.binding.showCalendar = null
        settle { fragment.binding.showCalendar == false }
    }

    @Test
    fun aTappedDayListsItsEventsAndAnEventOpensItsDetail() {
        val fragment = open(HouseType.NTSEC)
        // The nav controller on the fragment starts tracking the destination id used below.
        val nav = navOn(fragment, 2131296326)
        pickDay(fragment, day(4)) // Robot dance's day
        val list = fragment.binding.listView
        // Day 4 has exactly one event row.
        assertEquals(1, list.childCount)
        assertTrue(texts(list).contains("Robot dance"))
        list.getChildAt(0).performClick()
        assertEquals(2131296326, nav.currentDestination!!.id)
        @Suppress("DEPRECATION")
        assertEquals(203, nav.currentBackStackEntry!!.arguments!!.getParcelable<EventInfo>("event info")!!.e_id)
    }

    @Test
    fun aDayWithoutEventsShowsTheEmptyCard() {
        val fragment = open(HouseType.NTSEC)
        pickDay(fragment, day(8))
        // Day 8 gives an empty adapter, and the cast binding is used to reach the empty card.
        assertEquals(0, fragment.binding.listView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, (fragment.binding as CalendarFragmentBinding).cardView.visibility)
    }
}
