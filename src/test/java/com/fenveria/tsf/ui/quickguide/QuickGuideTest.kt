package com.fenveria.tsf.ui.quickguide

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.GuideStart
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Lets 100 ms of the main looper's time pass until [until] holds or 5 s pass; answers come on other threads. */
fun tick(until: () -> Boolean) {
    for (i in 0 until 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (until()) return
        Thread.sleep(100)
    }
}

/** Launcher -> portal -> pass button -> MainActivity, as a user goes; [use] runs there, then every activity built is destroyed. */
fun onMain(use: (MainActivity) -> Unit) {
    // Frames come only as the test's clock reaches them, so the guide map's animations can't hold a tick.
    ShadowChoreographer.setPaused(true)
    val guide = GuideStart()
    try {
        use(guide.openMain().also { tick { true } })
    } finally {
        guide.close()
        ShadowChoreographer.setPaused(false)
        // A dialog the map showed (a place with no route) must not block the next test's dialogs.
        com.fenveria.tsf.util.AppUtils.isShowingDialog = false
        com.fenveria.tsf.util.AppUtils.ready = false
    }
}

/** The guide screen's current page. */
fun page(main: MainActivity): Fragment = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!

/** Taps row [i] of [list] as a user would. */
fun click(list: RecyclerView, i: Int) {
    @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
    adapter.bindViewHolder(holder, i)
    holder.itemView.performClick()
    tick { true }
}

/** Taps the guide home's shortcut [key] once the server's shortcuts are in. */
fun shortcut(main: MainActivity, key: String): Fragment {
    val home = page(main) as HomeFragment
    tick { home.binding.banners!!.contains(key) }
    click(home.binding.listView, home.binding.banners!!.indexOf(key))
    return page(main)
}

/** Picks the quick guide's [type] with the device at [here] (as its positioning posts it), location allowed. */
fun choose(guide: QuickGuideFragment, type: String, here: LatLng) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    GlobalDataUtil.instance!!.userLatLngData.value = here
    GlobalDataUtil.instance!!.targetLatLngData.value = here
    click(guide.binding.listView, guide.binding.items!!.indexOfFirst { it.type == type })
}

/** In the natural science museum's outline (zone C), where the server's floors lie. */
val inMuseum = LatLng(24.1571, 120.6661)

/** The home's quick guide: a toilet or service centre opens the guide map in quick navigation, inside the house only. */
@RunWith(RobolectricTestRunner::class)
class QuickGuideTest {
    @Test
    fun toiletOpensTheGuideMapOnlyInsideTheHouse() = onMain { main ->
        main.findViewById<android.view.View>(R.id.tab_nmnst_1)!!.performClick()
        val guide = shortcut(main, "navi") as QuickGuideFragment
        assertEquals(R.id.navi_guide, main.currentNavController.currentDestination!!.id)
        // Away from the house (and its campus) the choice stays on the quick guide with a reminder.
        choose(guide, "toilet", LatLng(22.3, 114.2))
        assertEquals(R.id.navi_guide, main.currentNavController.currentDestination!!.id)
        ShadowDialog.getLatestDialog().let { assertTrue(it.isShowing); it.dismiss() }
        choose(guide, "toilet", inMuseum)
        assertEquals(R.id.quick_nav_dest_map, main.currentNavController.currentDestination!!.id)
        val map = page(main) as MapFragment
        assertEquals("toilet", map.quickNavType)
        assertEquals(true, map.binding.isRefreshing)
        // Once the map is ready it asks get_navi_nearby_type and draws the way to the nearest toilet.
        tick { map.markerMap.size() > 0 }
        assertEquals(LatLng(24.1572, 120.6662), map.markerList.last().latLng)
        assertEquals(listOf(inMuseum, LatLng(24.1572, 120.6662)), map.markerMap[1].flatMap { it.points })
    }
}
