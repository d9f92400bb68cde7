package com.fenveria.tsf.ui.event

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
