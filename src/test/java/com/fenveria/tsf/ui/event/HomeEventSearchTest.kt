/*
 * Drives the portal's event search under Robolectric, from the launcher activity to the event
 * tab's fragment inside HomeActivity. openSearch builds EntryActivity, passes the intent it
 * started on to HomeActivity, and records each controller in built so close can tear them down.
 * The tests then act through the fragment's bindings. After each click they idle the main looper,
 * and they wait with settle until the server's answer reaches the bound list. The first test also
 * reads the keyword history from the app database on a separate thread.
 */
package com.fenveria.tsf.ui.event

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.database.AppDatabaseProvider
import app.databinding.EventItemBinding2
import com.fenveria.tsf.Backend
import com.fenveria.tsf.EntryActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.day
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.imuse.ui.view.HomeKeywordSearchFragment
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.concurrent.thread

/** The portal's event search, from the launcher: a day, then a keyword, list the server's matches; the keyword stays in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the list gets what the month leaves below it
class HomeEventSearchTest {
    /**
     * Every activity controller a test builds, in build order; close walks it backwards so
     * HomeActivity is destroyed before the EntryActivity that launched it.
     */
    private val built = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        built.reversed().forEach { it.pause().stop().destroy() }
        // Runs whatever the destroy callbacks posted to the main looper before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the launcher to the portal's event tab, as a visitor taps it. */
    private fun openSearch(): Pair<HomeActivity, HomeEventSearchFragment> {
        // The value is discarded; the expression is evaluated only so whatever reading
        // Backend.server sets up happens before any activity is built.
        Backend.server
        startFirebase()
        // A plain MAIN intent starts EntryActivity as the launcher would; the next line takes the
        // activity it started from its shadow, so HomeActivity gets exactly that intent and its
        // extras.
        val entry = Robolectric.buildActivity(EntryActivity::class.java, Intent(Intent.ACTION_MAIN)).also { built += it }.setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(entry).nextStartedActivity).also { built += it }.setup().get()
        // The tab is clicked only once it accepts clicks; a click before then would be lost.
        settle { home.binding.eventTab.isClickable }
        home.binding.eventTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the activity too, because the first test needs its application context to open
        // the database.
        return home to (home.supportFragmentManager.findFragmentByTag("HomeEventListFragment") as HomeEventSearchFragment)
    }

    @Test
    fun aDayThenAKeywordListTheServersMatchesAndTheKeywordStaysInTheHistory() {
        val (home, search) = openSearch()
        // A local function so each call reads the bound list anew; titles keep the list's order,
        // which the assertions compare.
        fun titles() = search.binding.eventItems!!.map { it.title }
        // Waiting for the four unfiltered events first keeps the day filter below from racing the
        // initial load.
        settle { titles().size == 4 }
        search.binding.dateTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // tapDay pages the month view to day(4)'s month and dispatches a down and up pair at that
        // day's cell.
        tapDay(search.binding.monthPager, search.calendarAdapter, day(4)) // Robot dance's day
        settle { titles().size == 2 }
        assertEquals(listOf("Dinosaur show", "Robot dance"), titles())
        search.binding.keywordBar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The keyword page is a child fragment of the search found by its tag; its binding is
        // nullable, hence the !!.
        val page = search.childFragmentManager.findFragmentByTag("fragment_home_keyword_search") as HomeKeywordSearchFragment
        val input = page.binding!!.searchInput
        input.setText("robot")
        // Dispatches IME_ACTION_SEARCH as the keyboard's search key would, so "robot" is submitted
        // through the input's editor-action handling, not through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { titles() == listOf("Robot dance") }
        assertEquals(listOf("Robot dance"), titles())
        // The backend keeps request bodies by path; the last record_keyword body must carry the
        // typed word, so the keyword was also sent to the server.
        assertEquals("robot", Backend.server.received["record_keyword"]!!.last()["keyword"])
        // A null lookup shows the keyword page was removed once the search ran.
        assertNull(search.childFragmentManager.findFragmentByTag("fragment_home_keyword_search"))
        // The result opens its detail over the search, with its audio's player.
        val list = search.binding.listView
        // The next line reads child 0's binding, so the list must have laid out its one matching
        // row first.
        settle { list.childCount == 1 }
        DataBindingUtil.getBinding<EventItemBinding2>(list.getChildAt(0))!!.contentLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail is looked up by its container id in the search's child fragments, not by tag.
        val detail = search.childFragmentManager.findFragmentById(R.id.container_event_detail) as HomeEventDetailFragment
        assertEquals("Robot dance", detail.binding.eventInfo!!.title)
        assertTrue(texts(detail.binding.root).contains("Robot dance"))
        assertNotNull(detail.binding.player)
        // The keyword lands in the house database's search history.
        val db = AppDatabaseProvider.getDatabase(home.applicationContext)
        fun history(): List<String?> {
            var rows = emptyList<String?>()
            // The DAO call runs on a new thread and join waits for it, keeping the query off the
            // main thread; rows is only read after join returns.
            thread { rows = db.homeSearchKeywordDao().findByZone("all").map { it.keyword } }.join()
            return rows
        }
        // The history row may be written after the list updates, so this waits for it before
        // asserting.
        settle { history().isNotEmpty() }
        assertEquals(listOf("robot"), history())
        db.close()
    }

    @Test
    fun tappingAnEventsZoneTagListsThatZonesEvents() {
        val (_, search) = openSearch()
        fun titles() = search.binding.eventItems!!.map { it.title }
        val list = search.binding.listView
        // Needs both the four bound items and at least one laid-out row, because the next line
        // reads child 0's binding.
        settle { titles().size == 4 && list.childCount > 0 }
        val row = DataBindingUtil.getBinding<EventItemBinding2>(list.getChildAt(0))!!
        assertEquals("Dinosaur show", row.event!!.title)
        row.dateText.performClick() // its museum tag: nmns
        settle { titles().size == 2 }
        // Only the tapped zone's two events remain, in list order.
        assertEquals(listOf("Dinosaur show", "Star night"), titles())
    }
}
