/*
 * Drives the guide screen from GuideStart to its souvenir tab and checks what the gift's share
 * button does. Outside the museum it starts a geo: intent. With a fix in the museum and location
 * allowed, it navigates to event_dest for place 101. openTab is the setup both tests share, and
 * the one GuideStart is closed after each test.
 */
package com.fenveria.tsf.ui.souvenir

import android.Manifest
import android.os.Looper
import android.view.View
import com.fenveria.tsf.GuideStart
import com.fenveria.tsf.R
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.GlobalDataUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf

/** The guide screen's souvenir tab for the museum picked in its drawer; a gift's place opens in maps. */
@RunWith(RobolectricTestRunner::class)
class SouvenirTabTest {
    private val guide = GuideStart()

    @After fun close() = guide.close()

    /**
     * Picks the NMNS house tab and waits for its floors, then selects the stamp tab and idles the
     * looper so the navigation commits before the primary fragment is read.
     */
    private fun openTab(main: com.fenveria.tsf.MainActivity): SouvenirFragment {
        main.findViewById<View>(R.id.tab_nmnst_1)!!.performClick()
        settle { GlobalDataUtil.instance!!.floorsByHouseType.containsKey("nmns") }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.stamp
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.navHostFragment.childFragmentManager.primaryNavigationFragment as SouvenirFragment
        settle { page.poiList.isNotEmpty() }
        assertEquals(401, page.binding.getSouvenir()?.g_id)
        // Applies the bound souvenir to the views now rather than on the next frame.
        page.binding.executePendingBindings()
        return page
    }

    @Test
    fun souvenirTabShowsTheMuseumsGiftAndItsPlaceOpensInMaps() {
        val main = guide.openMain()
        val page = openTab(main)
        page.binding.shareButton.performClick()
        // With no fix set, the click starts an outside activity, which Robolectric records instead
        // of launching; the place name's space comes as %20.
        assertEquals("geo:0,0?q=Dinosaur%20hall", shadowOf(main).nextStartedActivity.data.toString())
    }

    @Test
    fun insideTheMuseumTheGiftsPlaceOpensOnTheGuideMap() {
        val main = guide.openMain()
        val page = openTab(main)
        // A point inside the natural science museum's outline, the same one QuickGuideTest uses as
        // inMuseum.
        GlobalDataUtil.instance!!.userLatLngData.value = com.google.android.gms.maps.model.LatLng(24.1571, 120.6661)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Frames come only as the test's clock reaches them, so the guide map's animations can't hold the idle.
        ShadowChoreographer.setPaused(true)
        page.binding.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
        assertEquals(R.id.event_dest, main.currentNavController.currentDestination!!.id)
        // The guide map gets the gift's place id 101 as the "event nav pid" argument.
        assertEquals(101, main.navHostFragment.childFragmentManager.primaryNavigationFragment!!.requireArguments().getInt("event nav pid"))
    }
}
