/*
 * Reaches MainActivity the way a user does: EntryActivity, HomeActivity and PassByActivity are
 * built in turn, and each one's recorded next intent feeds the next build. Every controller is
 * kept in built and torn down in reverse after each test. The main looper is then drained and
 * GlobalDataUtil.instance cleared, so observers and the shared instance do not carry into later
 * tests. The tests cover the bottom bar swapping per-tab NavHostFragments (tagged navigation#N,
 * with inactive ones detached), the museum choice surviving a rebuilt activity, the house page's
 * zone info and Up, and drawer items that flip process-wide flags or open the store.
 */
package com.fenveria.tsf

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.ui.houseinfo.HouseInfoFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The guide screen: reached from the portal's pass button, its bottom bar, drawer and museum page. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private val built = mutableListOf<ActivityController<*>>()

    /** The activities built here don't outlive the test (their observers would answer later tests' data). */
    @After
    fun close() {
        // runCatching keeps one controller that throws while pausing, stopping or destroying from
        // leaving the rest undestroyed.
        built.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Draining the looper runs the posts the destroyed screens left queued, before the shared
        // instance is cleared.
        idle()
        GlobalDataUtil.instance = null
    }

    /** Launcher -> portal home -> its pass button -> PassByActivity -> MainActivity, as a user goes. */
    private fun openMain(): MainActivity {
        Backend.server
        startFirebase()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Cleared first so the screens start without shared data left over from an earlier test.
        GlobalDataUtil.instance = null
        val entry = Robolectric.buildActivity(EntryActivity::class.java).also { built += it }.setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(entry).nextStartedActivity).also { built += it }.setup().get()
        home.binding.recentPassButton.performClick()
        val toPassBy = shadowOf(home).nextStartedActivity
        // Each hop asserts its target class, so a wrong route fails here rather than as a later
        // cast or lookup error.
        assertEquals(PassByActivity::class.java.name, toPassBy.component!!.className)
        val passBy = Robolectric.buildActivity(PassByActivity::class.java, toPassBy).also { built += it }.setup().get()
        val toMain = shadowOf(passBy).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, toMain).also { built += it }.setup().get().also { idle() }
    }

    /**
     * Each bottom-bar tab has its own NavHostFragment, found by tag; a missing tag makes the cast
     * throw.
     */
    private fun host(main: MainActivity, tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as NavHostFragment

    @Test
    fun passByOpensMainOnTheHomeGraph() {
        val main = openMain()
        assertEquals(R.id.opt_menu_guide, main.currentNavController.graph.id)
        assertEquals(R.id.homeFragment, main.currentNavController.currentDestination!!.id)
        // Only the guide tab's host is attached at start, and navigation#3 stays detached.
        assertFalse(host(main, "navigation#0").isDetached)
        assertTrue(host(main, "navigation#3").isDetached)
    }

    @Test
    fun bottomBarSwitchesGraphsAndBack() {
        val main = openMain()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        bar.selectedItemId = R.id.opt_menu_personal
        idle()
        assertEquals(R.id.opt_menu_personal, main.currentNavController.graph.id)
        assertEquals(R.id.choiceEventFragment, main.currentNavController.currentDestination!!.id)
        // Switching tabs detaches the guide host. Reselecting the guide attaches it again and
        // detaches navigation#1.
        assertTrue(host(main, "navigation#0").isDetached)
        bar.selectedItemId = R.id.opt_menu_guide
        idle()
        assertEquals(R.id.opt_menu_guide, main.currentNavController.graph.id)
        assertFalse(host(main, "navigation#0").isDetached)
        assertTrue(host(main, "navigation#1").isDetached)
    }

    @Test
    fun museumSwitchIsRememberedAcrossARestart() {
        val main = openMain()
        assertEquals(true, main.binding.navVisible)
        main.findViewById<View>(R.id.tab_nmba)!!.performClick()
        idle()
        assertEquals(HouseType.NMMBA, main.binding.houseType)
        // With the shared instance cleared and a fresh MainActivity built without the pass-by
        // intent, the house choice cannot come from the earlier in-memory instance.
        GlobalDataUtil.instance = null
        val again = Robolectric.buildActivity(MainActivity::class.java).also { built += it }.setup().get()
        assertEquals(HouseType.NMMBA, again.binding.houseType)
        assertEquals(HouseType.NMMBA, GlobalDataUtil.instance!!.houseType)
        assertEquals(false, again.binding.navVisible)
        // At the root with the museum page closed, Back asks before leaving.
        again.onBackPressed()
        // A showing dialog together with an activity that is not finishing shows that Back was
        // held for confirmation.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(again.isFinishing)
    }

    @Test
    fun tsfTabOpensItsHousePageWithTheZoneInfo() {
        val main = openMain()
        main.findViewById<View>(R.id.tab_nmnst)!!.performClick()
        idle()
        assertEquals(R.id.custom_exhibition, main.currentNavController.currentDestination!!.id)
        val page = main.navHostFragment.childFragmentManager.primaryNavigationFragment as HouseInfoFragment
        // The zone info comes from the backend, so the looper is pumped until the binding holds
        // it.
        settle { page.binding.houseInfo != null }
        assertEquals("Science Park", page.binding.houseInfo!!.title_en)
        // The toolbar's Up leaves the page for the tab's start.
        assertTrue(main.onSupportNavigateUp())
        assertEquals(R.id.homeFragment, main.currentNavController.currentDestination!!.id)
    }

    @Test
    fun drawerTogglesADebugFlagAndOpensTheStoreForDownload() {
        val main = openMain()
        val menu = main.binding.navView.menu
        // performIdentifierAction runs the drawer item's handler directly, without opening the
        // drawer.
        menu.performIdentifierAction(R.id.menu_location_record, 0)
        assertEquals(true, AppUtils.locationRecordLiveData().value)
        assertEquals("定位紀錄 - ON", menu.findItem(R.id.menu_location_record).title.toString())
        menu.performIdentifierAction(R.id.opt_menu_download, 0)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the host is checked, so the test holds for any path or query the store link
        // carries.
        assertEquals("play.google.com", store.data!!.host)
    }

    @Test
    fun drawersOtherDebugItemsTurnTheirMapFlagOnAndOffAndSayWhich() {
        val main = openMain()
        val menu = main.binding.navView.menu
        val items = listOf(R.id.menu_ignore_position to { MapConfig.useFixedLocation }, R.id.menu_track_position to { MapConfig.isTracking },
            R.id.menu_enable_geofence to { MapConfig.isMapLoaded }, R.id.menu_show_overlay to { MapConfig.isNavigating },
            R.id.menu_auto_refresh to { MapConfig.autoRefresh })
        // Tapped twice each, so the process-wide flags end as they began for the other tests.
        for (on in listOf(true, false)) items.forEach { (id, flag) ->
            menu.performIdentifierAction(id, 0)
            // Each flag is read through a lambda, so its value is taken after the tap rather than
            // when the list is built.
            assertEquals(on, flag())
            assertTrue(menu.findItem(id).title!!.endsWith(if (on) " - ON" else " - OFF"))
        }
        // None of these items may leave the loading indicator on.
        assertEquals(false, main.binding.loading)
    }
}
