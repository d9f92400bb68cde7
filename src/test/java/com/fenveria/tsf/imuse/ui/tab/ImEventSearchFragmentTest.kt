/*
 * Hosts a house's event search fragment in a plain AppCompatActivity under Robolectric, on a
 * phone-sized screen. openTab puts the House in the fragment's arguments and commits it at once,
 * so its binding and calendar adapter exist when it is returned. Each test waits for the list to
 * fill and then narrows it, either by tapping a day in the month pager or through the date-range
 * picker. The range test moves the default time zone west of UTC and restores it in finally, so
 * later tests do not inherit it.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenveria.tsf.Backend
import com.fenveria.tsf.day
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.ui.event.tapDay
import com.fenveria.tsf.ui.event.texts
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/** A house's event search tab: it lists the house's events, and a tapped day narrows them to that day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the list gets what the month leaves below it
class ImEventSearchFragmentTest {
    /** nmns's event search tab, in an activity of its own. */
    private fun openTab(): ImEventSearchFragment {
        // Evaluated for its side effect only; the value is discarded.
        Backend.server
        startFirebase()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ImEventSearchFragment().apply {
            // The fragment reads the House back from its arguments under key_house_type, so the
            // arguments must be set before it is added.
            arguments = Bundle().apply { putSerializable("key_house_type", House("Natural science", "自然", "nmns", null)) }
        }
        // commitNow attaches the fragment synchronously, so its views exist when openTab returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun listsTheHousesEventsThenThoseOfATappedDay() {
        val fragment = openTab()
        val list = fragment.binding.recyclerView
        settle { list.childCount > 1 }
        assertEquals(listOf(true, true), listOf("Dinosaur show", "Star night").map { texts(list).contains(it) })
        // The calendar adapter is passed along with the pager so the tap can find the cell for
        // day(4).
        tapDay(fragment.binding.monthPager, fragment.calendarAdapter, day(4)) // the ntsec show's day
        // A single row left means the tap narrowed the list to that one day.
        settle { list.childCount == 1 }
        assertEquals(listOf(true, false), listOf("Dinosaur show", "Star night").map { texts(list).contains(it) })
    }

    @Test
    fun aRangePickedWestOfUtcSearchesThePickedDays() {
        // The current default zone is saved so finally can put it back even if an assertion fails.
        val zone = TimeZone.getDefault()
        // New York is behind UTC, so a picker day stored as UTC midnight falls on the evening
        // before in local time. The test checks that the search still uses the days as typed.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val fragment = openTab()
            val list = fragment.binding.recyclerView
            settle { list.childCount > 1 }
            // The advanced search: the date card's picker, where the days are typed, then the search.
            fragment.binding.timeLabel.performClick()
            fragment.binding.eventCard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = fragment.childFragmentManager.fragments.single { it is MaterialDatePicker<*> } as MaterialDatePicker<*>
            val dialog = picker.requireDialog()
            // The header toggle switches the picker from the calendar to text fields, so the dates
            // can be typed in MM/dd/yyyy.
            dialog.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle)!!.performClick()
            val picked = day(9).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) // the day after the nmns show's
            listOf(MaterialR.id.mtrl_picker_text_input_range_start, MaterialR.id.mtrl_picker_text_input_range_end)
                .forEach { dialog.findViewById<TextInputLayout>(it)!!.editText!!.setText(picked) }
            dialog.findViewById<View>(MaterialR.id.confirm_button)!!.performClick()
            // The picker's confirm only sets the range; the search itself runs on saveButton.
            fragment.binding.saveButton.performClick()
            // The wait ends when Star night drops out, which marks the ranged search's answer as
            // shown.
            settle { !texts(list).contains("Star night") }
            assertEquals(listOf(true, false), listOf("Dinosaur show", "Star night").map { texts(list).contains(it) })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
