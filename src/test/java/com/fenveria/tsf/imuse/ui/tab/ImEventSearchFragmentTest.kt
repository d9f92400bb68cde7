package com.fenveria.tsf.imuse.ui.tab

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenveria.tsf.Backend
import com.fenveria.tsf.day
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.ui.event.tapDay
import com.fenveria.tsf.ui.event.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A house's event search tab: it lists the house's events, and a tapped day narrows them to that day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the list gets what the month leaves below it
class ImEventSearchFragmentTest {
    @Test
    fun listsTheHousesEventsThenThoseOfATappedDay() {
        Backend.server
        startFirebase()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ImEventSearchFragment().apply {
            arguments = Bundle().apply { putSerializable("key_house_type", House("Natural science", "自然", "nmns", null)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.recyclerView
        settle { list.childCount > 1 }
        assertEquals(listOf(true, true), listOf("Dinosaur show", "Star night").map { texts(list).contains(it) })
        tapDay(fragment.binding.monthPager, fragment.calendarAdapter, day(4)) // the ntsec show's day
        settle { list.childCount == 1 }
        assertEquals(listOf(true, false), listOf("Dinosaur show", "Star night").map { texts(list).contains(it) })
    }
}
