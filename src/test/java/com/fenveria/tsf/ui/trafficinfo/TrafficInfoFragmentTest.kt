/*
 * Opens the guide home's traffic shortcut through the real MainActivity. It checks that the routes
 * built from the server's info are five labelled entries in a fixed order, with the bus icon
 * first, and that tapping the second loads its text into the web view.
 */
package com.fenveria.tsf.ui.trafficinfo

import com.fenveria.tsf.R
import com.fenveria.tsf.ui.quickguide.click
import com.fenveria.tsf.ui.quickguide.onMain
import com.fenveria.tsf.ui.quickguide.shortcut
import com.fenveria.tsf.ui.quickguide.tick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guide home's traffic info: the house's routes from get_info, each opening its page. */
@RunWith(RobolectricTestRunner::class)
class TrafficInfoFragmentTest {
    @Test
    fun routesFromTheServerOpenTheirPageInTheWebView() = onMain { main ->
        TrafficInfoViewModel.cache.clear()
        // A fresh guide home shows its shortcuts once a museum is picked.
        main.findViewById<android.view.View>(R.id.tab_nmnst_1)!!.performClick()
        val traffic = shortcut(main, "traffic") as TrafficInfoFragment
        assertEquals(R.id.nav_traffic_info, main.currentNavController.currentDestination!!.id)
        // Routes arrive asynchronously, so tick polls for up to 5 s.
        tick { traffic.routeItems.isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val routes = traffic.routeItems as List<Triple<Int, String, String>>
        val labels = listOf(R.string.btn_bus, R.string.btn_parking, R.string.btn_bike, R.string.btn_railway, R.string.btn_highspeedrail)
        assertEquals(labels.map { main.getString(it) }, routes.map { it.second })
        assertEquals(R.drawable.ic_tranport_bus, routes[0].first)
        click(traffic.binding.recyclerView, 1)
        // lastLoadedUrl holds what loadUrl was given, here the parking entry's plain text as the
        // server sent it.
        assertEquals("Underground car park, 300 spaces", shadowOf(traffic.binding.webView).lastLoadedUrl)
        // The cache is static across tests, and clearing it at both ends keeps one test's routes
        // out of another.
        TrafficInfoViewModel.cache.clear()
    }
}
