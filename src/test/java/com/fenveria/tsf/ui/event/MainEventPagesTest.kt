/*
 * Exercises the guide's event screens through the MainActivity that GuideStart opens: the calendar
 * tab's EventFragment and its detail, the month cells' event badges, the drawer's event search,
 * and the official events from the home theme shortcut. Each test reaches its page by clicking
 * tabs or menu items. It then reads the current fragment as primaryNavigationFragment of a
 * NavHostFragment's child manager, idling the main looper after clicks and waiting with settle for
 * server data. close shuts the guide down and empties DayStatusStore.dataGather, which the month
 * view fills and which outlives a test.
 */
package com.fenveria.tsf.ui.event

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapters.TagHolder
import app.databinding.DetailFormBinding
import calendar.DayStatusStore
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.imuse.ui.customview.CustomDayView
import com.ldf.calendar.component.State
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.Day
import com.fenveria.tsf.GuideStart
import com.fenveria.tsf.R
import com.fenveria.tsf.day
import com.fenveria.tsf.settle
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.ui.quickguide.inMuseum
import com.fenveria.tsf.util.GlobalDataUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide's event pages, reached from the launcher: a calendar event's detail, the official events and their detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the list gets what the month leaves below it
class MainEventPagesTest {
    /**
     * JUnit creates a fresh instance per test, so each test gets its own GuideStart, opened by
     * openMain and closed in close.
     */
    private val guide = GuideStart()

    @After
    fun close() {
        guide.close()
        // dataGather is static and filled as the calendar loads; clearing it keeps one test's
        // marked days out of the next, where theMonthViewMarksTheDaysTheHouseHasEvents waits for
        // it to be non-empty.
        DayStatusStore.dataGather.clear()
    }

    private fun openMain() = guide.openMain()

    @Test
    fun aCalendarEventOpensItsDetailWithItsSchedule() {
        val main = openMain()
        main.findViewById<View>(R.id.tab_sec)!!.performClick()
        // Selecting opt_menu_manager on the bottom navigation switches to the tab whose graph
        // holds the event calendar.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.opt_menu_manager
        shadowOf(Looper.getMainLooper()).idle()
        // The NavHostFragment tagged navigation#2 hosts the event pages; its child manager's
        // primary fragment is the page on top.
        val events = (main.supportFragmentManager.findFragmentByTag("navigation#2") as NavHostFragment).childFragmentManager
        val calendar = events.primaryNavigationFragment as EventFragment
        // The refresh menu item reloads the calendar; settle waits for showCalendar to turn false
        // after it.
        shadowOf(main).clickMenuItem(R.id.menu_refresh)
        settle { calendar.binding.showCalendar == false }
        tapDay(calendar.binding.monthPager, calendar.calendarAdapter, day(4)) // Robot dance's day
        // Resetting showCalendar to null makes the next settle wait for it to turn false again
        // after the tapped day's load, instead of passing at once on the value the refresh left.
        calendar.binding.showCalendar = null
        settle { calendar.binding.showCalendar == false }
        // The first row of the day's list is Robot dance, the only event of day(4) here.
        calendar.binding.listView.getChildAt(0).performClick()
        settle { events.primaryNavigationFragment is EventDetailFragment }
        val detail = events.primaryNavigationFragment as EventDetailFragment
        assertEquals("Robot dance", detail.binding.eventInfo!!.title)
        // The detail's schedule grid holds one row for this event.
        assertEquals(1, detail.binding.gridList.adapter!!.itemCount)
        // It shows its texts; its link opens in the browser and its audio plays from the player.
        assertEquals(listOf(true, true), listOf("Robot dance", "Free").map { texts(detail.binding.root).contains(it) })
        detail.binding.actionButton.performClick()
        // The action button starts an activity whose data is the event's link.
        assertEquals("https://portal.example/event/203", shadowOf(main).nextStartedActivity.dataString)
        detail.binding.includedBinding.playButton.performClick()
        // After the play button, the player is set to play when ready.
        assertEquals(true, detail.binding.player!!.playWhenReady)
        // Inside the house, its schedule row opens the row's place on the event graph's map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GlobalDataUtil.instance!!.userLatLngData.value = inMuseum
        // Waits until the floors data knows place 103, the id the navigation below must carry as
        // its argument.
        settle { GlobalDataUtil.instance!!.findPoiInFloors(103) != null }
        @Suppress("UNCHECKED_CAST")
        val rows = detail.binding.gridList.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created and bound by hand from the adapter, so it exists whether or not the
        // grid has laid it out.
        val row = rows.createViewHolder(detail.binding.gridList, rows.getItemViewType(0)) as TagHolder
        rows.bindViewHolder(row, 0)
        // The map card only shows once the row has resolved the location; clicking it earlier
        // would do nothing visible.
        settle { row.binding.cardTwo.visibility == View.VISIBLE }
        row.binding.cardTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.eventMapFragment, main.currentNavController.currentDestination!!.id)
        // The map destination receives the place id under the argument key "event nav pid".
        assertEquals(103, main.currentNavController.currentBackStackEntry!!.arguments!!.getInt("event nav pid"))
    }

    @Test
    fun theMonthViewMarksTheDaysTheHouseHasEvents() {
        val main = openMain()
        main.findViewById<View>(R.id.tab_sec)!!.performClick()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.opt_menu_manager
        shadowOf(Looper.getMainLooper()).idle()
        // Waits until the calendar tab has gathered the days with events, which the day cells read
        // when drawn.
        settle { DayStatusStore.dataGather.isNotEmpty() }
        // The cells of Robot dance's month as a page draws them: only the house's event day wears the badge.
        val cell = CustomDayView(main, R.layout.custom_day, 0)
        val show = day(4)
        // Each day of show's month is set on the cell and redrawn, keeping the days whose badge is
        // visible; with the only house event on show.dayOfMonth, the result is that single day.
        val marked = (1..show.lengthOfMonth()).filter { day ->
            cell.a = Day(State.CURRENT_MONTH, CalendarDate(show.year, show.monthValue, day), 0, 0)
            cell.a()
            cell.findViewById<View>(R.id.calendar_event_badge)!!.visibility == View.VISIBLE
        }
        assertEquals(listOf(show.dayOfMonth), marked)
    }

    @Test
    fun theDrawersEventSearchHandsItsFormToTheResultList() {
        val main = openMain()
        // performIdentifierAction runs the drawer item's action as a tap on opt_menu_events would,
        // without opening the drawer.
        main.binding.navView.menu.performIdentifierAction(R.id.opt_menu_events, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The NavHostFragment tagged navigation#0 hosts the guide graph, where the search and its
        // result list are pushed.
        val guide = (main.supportFragmentManager.findFragmentByTag("navigation#0") as NavHostFragment).childFragmentManager
        val search = guide.primaryNavigationFragment as GlobalEventSearchFragment
        (search.binding as DetailFormBinding).searchInput.setText("star")
        search.binding.searchButton.performClick()
        // The search button navigates to the result list; settle waits for that page to become the
        // primary fragment.
        settle { guide.primaryNavigationFragment is GlobalEventListFragment }
        val list = guide.primaryNavigationFragment as GlobalEventListFragment
        // The form reaches the list as a map holding only the keyword entry with the typed text.
        assertEquals(mapOf("keyword" to "star"), list.binding.mExtras)
        settle { list.binding.mSelectedItems!!.isNotEmpty() }
        // The list's selected items are untyped, so each is cast to EventInfo to read its title.
        assertEquals(listOf("Star night"), list.binding.mSelectedItems!!.map { (it as EventInfo).title })
    }

    @Test
    fun theHomeThemeShortcutListsOfficialEventsAndOneShowsItsEvents() {
        val main = openMain()
        val guide = (main.supportFragmentManager.findFragmentByTag("navigation#0") as NavHostFragment).childFragmentManager
        val home = guide.primaryNavigationFragment as HomeFragment
        // A museum chosen on the page loads its home, shortcuts included.
        main.findViewById<View>(R.id.tab_nmnst_1)!!.performClick()
        // The theme shortcut only exists once the chosen museum's banners arrive from the server.
        settle { home.binding.banners.contains("theme") }
        @Suppress("UNCHECKED_CAST")
        val shortcuts = home.binding.listView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The shortcut's adapter position equals its index in banners, so its holder is created
        // and bound at that index.
        val at = home.binding.banners.indexOf("theme")
        val shortcut = shortcuts.createViewHolder(home.binding.listView, shortcuts.getItemViewType(at))
        shortcuts.bindViewHolder(shortcut, at)
        shortcut.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The shortcut navigates to the official events page, TortaNorFragment, in the guide
        // graph.
        val official = guide.primaryNavigationFragment as TortaNorFragment
        val list = official.binding.recyclerView
        settle { texts(list).contains("Dinosaur day") }
        // This museum has a single official event, Dinosaur day, so one row is laid out.
        assertEquals(1, list.childCount)
        // The row's official_header view opens the event's detail.
        list.getChildAt(0).findViewById<View>(R.id.official_header)!!.performClick()
        settle { guide.primaryNavigationFragment is TortaNorDetailFragment }
        val detail = guide.primaryNavigationFragment as TortaNorDetailFragment
        assertEquals("Dinosaur day", detail.binding.event!!.title)
        // The detail's gallery adapter holds Dinosaur day's two events.
        assertEquals(2, detail.binding.gallery.adapter!!.itemCount)
        // Its rows show the two events' titles.
        val rows = detail.binding.gallery
        // Waits until the gallery has laid out rows with text before checking both titles.
        settle { texts(rows).contains("Star night") }
        assertEquals(listOf(true, true), listOf("Dinosaur show", "Star night").map { texts(rows).contains(it) })
    }
}
