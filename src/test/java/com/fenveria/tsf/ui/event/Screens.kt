package com.fenveria.tsf.ui.event

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.Calendar
import com.ldf.calendar.view.MonthPager
import org.robolectric.Shadows.shadowOf
import ui.calendar.CalendarPagerAdapter
import java.time.LocalDate

/** The destinations a screen's navigate calls reach; MainActivity's graphs are not in yet. */
@Navigator.Name("screen")
class Screens : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}

/** Puts a NavController on [fragment]'s view whose graph holds [ids] beside the fragment's own place. */
fun navOn(fragment: Fragment, vararg ids: Int): NavHostController {
    val nav = NavHostController(fragment.requireContext())
    val screens = Screens()
    nav.navigatorProvider.addNavigator(screens)
    val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
    (ids + 1).forEach { id -> graph.addDestination(screens.createDestination().also { it.id = id }) }
    graph.setStartDestination(1)
    nav.setGraph(graph, null)
    Navigation.setViewNavController(fragment.requireView(), nav)
    return nav
}

/** The texts shown under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the views under [view] that show (they and their parents visible). */
fun shownTexts(view: View): List<String> = if (!view.isShown) emptyList() else when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Pages [pager] to [day]'s month and taps [day] there, as a finger would. */
fun tapDay(pager: MonthPager, adapter: CalendarPagerAdapter, day: LocalDate) {
    val today = CalendarDate()
    val position = MonthPager.CURRENT_DAY_INDEX + (day.year - today.year) * 12 + (day.monthValue - today.month)
    pager.setCurrentItem(position, false)
    shadowOf(Looper.getMainLooper()).idle()
    val page = adapter.calendars[position % 3] as Calendar
    val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1 // weeks start on Sunday
    val x = (cell % 7 + 0.5f) * page.width / 7
    val y = (cell / 7 + 0.5f) * page.height / 6
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        page.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
    }
}
