/*
 * Opens the hall hub the way a visitor does. hub starts the hall list, clicks a row and captures
 * the intent it starts. open builds ImuseumActivity from that intent, selects a tab and returns
 * the fragment in the page container. Every controller built is kept in opened, and close tears
 * them down newest first before resetting the global data, the Choreographer pause and the dialog
 * flags. The map tests pause the Choreographer so frames arrive only as tick moves the clock.
 * picked sets up an indoor map with the visitor placed and a search match chosen, and the route
 * tests build on it.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.ui.AreaHallSelectActivity
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.ui.event.shownTexts
import com.fenveria.tsf.ui.event.texts
import com.fenveria.tsf.ui.quickguide.inMuseum
import com.fenveria.tsf.ui.quickguide.tick
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The hub's map and traffic tabs, opened from the hall list as a visitor would, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ImMapTabsTest {
    /**
     * Controllers are kept in creation order. close destroys them in reverse, so a hub goes before
     * the hall list that started it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Each controller is paused, stopped and destroyed in that order, the lifecycle order an
        // activity leaves by.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // The tests push location and beacon values into ImGlobalDataUtil.instance. Nulling it
        // keeps those values from reaching the next test.
        ImGlobalDataUtil.instance = null
        // Unpausing here covers tests that paused the Choreographer and failed before undoing it.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        // The "no route" dialog stays up; later tests' dialogs must still show.
        com.fenveria.tsf.util.AppUtils.ready = false
        com.fenveria.tsf.util.AppUtils.isShowingDialog = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun click(list: RecyclerView, i: Int) {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        // executePendingBindings applies the pending data-binding values, click handlers included,
        // before the click. The ?. skips rows that are not data-bound.
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(holder.itemView)?.executePendingBindings()
        // A floor row takes its clicks on its label.
        (if (holder.itemView.hasOnClickListeners()) holder.itemView else (holder.itemView as android.view.ViewGroup).getChildAt(0)).performClick()
    }

    /** The hub intent of hall [i] of the list (nmns type 1, ntsec type 2, nmmst type 3). */
    private fun hub(i: Int): android.content.Intent {
        // Evaluated for its side effect only; the value is discarded.
        Backend.server
        startFirebase()
        val halls = Robolectric.buildActivity(AreaHallSelectActivity::class.java).setup().also { opened += it }.get()
        // The hall rows come from the server, and clicking before the adapter is set would have
        // nothing to bind.
        settle { halls.binding.ready.adapter != null }
        click(halls.binding.ready, i)
        // Robolectric records the started hub but does not launch it, so the intent is returned
        // for open to build.
        return shadowOf(halls).nextStartedActivity
    }

    /** The page a hub shows on [tab]. */
    private fun open(hub: android.content.Intent, tab: Int): Fragment {
        // Frames come only as the clock reaches them, so the map panels' animations can't hold an idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // setup runs the activity through create, start and resume. The controller is kept in
        // opened for close.
        val activity = Robolectric.buildActivity(ImuseumActivity::class.java, hub).setup().also { opened += it }.get()
        activity.selectTab(tab)
        // 100 ms of main-looper time lets the tab's fragment transaction and its first posts run
        // while frames stay paused.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The selected tab's page sits in the page container, and the !! fails if no page was put
        // there.
        return activity.supportFragmentManager.findFragmentById(activity.binding.pageContainer.id)!!
    }

    private fun tab(i: Int, tab: Int) = open(hub(i), tab)

    /**
     * Tab 1 is the map page. Its child fragment manager must hold exactly one map fragment, which
     * single() also checks.
     */
    private fun map(i: Int) = tab(i, 1).childFragmentManager.fragments.single()

    @Test
    fun mapTabShowsTheIndoorMapForTypeOneAndTheFloorPhotosForOthers() {
        // Hall 0 (nmns, type 1) gets the indoor Google map, and hall 2 (nmmst, type 3) gets the
        // floor photos.
        assertEquals(ImGoogleMapFragment::class.java, map(0).javaClass)
        assertEquals(ImMapFragment::class.java, map(2).javaClass)
    }

    @Test
    fun indoorMapSwitchesToItsFloorPhotosWhoseValuesButtonOpensTheMatrix() {
        val base = tab(0, 1)
        val map = base.childFragmentManager.fragments.single() as ImGoogleMapFragment
        // Clicking the map's root brings in the floor photos under the tag ImMapFragment. The map
        // is hidden, not removed, as the isHidden pair shows.
        map.binding.rootLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val photos = base.childFragmentManager.findFragmentByTag("ImMapFragment") as ImMapFragment
        assertEquals(listOf(true, false), listOf(map.isHidden, photos.isHidden))
        photos.binding!!.mapValues.performClick()
        assertEquals(MapMatrixActivity::class.java.name, shadowOf(photos.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun floorPhotosListTheServersMapsAndShowTheChosenOne() {
        val photos = map(1) as ImMapFragment
        val binding = photos.binding!!
        // The wait needs both the floor spinner's adapter and exactly one map view in the
        // container.
        settle { binding.spinner.adapter != null && binding.mapContainer.childCount == 1 }
        assertEquals(listOf("1F", "2F"), (0 until binding.spinner.adapter.count).map { binding.spinner.adapter.getItem(it) })
        val first = binding.mapContainer.getChildAt(0)
        binding.spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(1, photos.viewModel.selectedIndex)
        assertEquals(1, binding.mapContainer.childCount)
        // Choosing the second floor puts a new view in the container instead of reusing the old
        // one, and still keeps a single child.
        assertNotSame(first, binding.mapContainer.getChildAt(0))
        assertEquals(View.GONE, binding.mapValues.visibility)
    }

    @Test
    fun savingAFloorPhotoPutsTheChosenMapInPictures() {
        val photos = map(1) as ImMapFragment
        settle { photos.binding!!.spinner.adapter != null }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Storage permissions are granted first, so the save goes ahead instead of asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        photos.binding!!.btnSave.performClick()
        settle { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        // The save shows up as an insert on the shadow content resolver. single() requires exactly
        // one insert, and its values give the floor's file name and the Pictures folder.
        val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("1F.jpg", saved.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures", saved.getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun indoorMapListsFloorsCategoriesAndTheSearchMatches() {
        val map = map(0) as ImGoogleMapFragment
        // The wait needs more than one category, so it does not pass while All is the only entry.
        settle { map.binding.floorList!!.isNotEmpty() && map.binding.categories!!.size > 1 }
        assertEquals(listOf("1F" to 1, "2F" to 2), map.binding.floorList)
        assertEquals(2, map.binding.headerBinding.list.adapter!!.itemCount)
        assertEquals(listOf("All", "Exhibition", "Restroom", "Restaurant"), map.binding.categories!!.map { it.categoryName })
        val input = map.binding.headerBinding.search.searchInput
        // The text "toi" is only part of a name. It still matches Toilet on 1F.
        input.setText("toi")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = map.binding.headerBinding.search.resultList.adapter as PoiSearchAdapter
        settle { results.itemCount > 0 }
        assertEquals(listOf("Toilet" to "1F"), results.items.map { it.name to it.floorName })
        // Searching does not change the category list.
        assertEquals(listOf("All", "Exhibition", "Restroom", "Restaurant"), map.binding.categories!!.map { it.categoryName })
    }

    @Test
    fun indoorMapKeepsOneCompassAfterLeavingAndComingBack() {
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager::class.java))
        // The rotation-vector sensor has to exist before the map opens. compasses counts the
        // registered listeners that are OrientationSensor instances.
        sensors.addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ROTATION_VECTOR))
        fun compasses() = sensors.listeners.count { it is sensor.OrientationSensor }
        // Fine location is granted before the map tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val hub = tab(0, 1).requireActivity() as ImuseumActivity
        assertEquals(1, compasses())
        hub.selectTab(0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Leaving the map tab unregisters its compass. Returning adds back exactly one, not a
        // second.
        assertEquals(0, compasses())
        hub.selectTab(1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(1, compasses())
    }

    @Test
    fun trafficTabListsTheHousesLinesAndOpensOneInTheWebView() {
        val traffic = tab(2, 3) as ImTrafficInfoFragment
        settle { traffic.trafficItems.isNotEmpty() }
        // The third field of each traffic item is its URL, and nmmst has three lines.
        assertEquals(listOf("https://traffic.example/nmmst/bus", "https://traffic.example/nmmst/bike", "https://traffic.example/nmmst/hsr"),
            traffic.trafficItems.map { it.third })
        click(traffic.binding.recyclerView, 1)
        // Clicking the second row loads that line's URL into the web view and hides bottomFrame.
        assertEquals("https://traffic.example/nmmst/bike", shadowOf(traffic.binding.webView).lastLoadedUrl)
        assertEquals(View.GONE, traffic.binding.bottomFrame.visibility)
    }

    @Test
    fun trafficTabShowsEachLineOnceAfterLeavingAndComingBack() {
        val traffic = tab(2, 3) as ImTrafficInfoFragment
        settle { traffic.trafficItems.isNotEmpty() }
        val hub = traffic.requireActivity() as ImuseumActivity
        hub.selectTab(0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        hub.selectTab(3) // the same page is put back, and it asks the server again
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // refreshing turning false marks the second answer as shown. It must not double the items:
        // three remain.
        settle { traffic.binding.refreshing == false }
        assertEquals(listOf("https://traffic.example/nmmst/bus", "https://traffic.example/nmmst/bike", "https://traffic.example/nmmst/hsr"),
            traffic.trafficItems.map { it.third })
        assertEquals(3, traffic.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun trafficTabWithTheBackendDownKeepsItsPlaceholderRows() {
        // The hub intent is taken while the backend is up, so only the traffic page opens with the
        // backend down.
        val intent = hub(0)
        Backend.down {
            val traffic = open(intent, 3) as ImTrafficInfoFragment
            settle { traffic.binding.refreshing == false }
            assertEquals(false, traffic.binding.refreshing)
            // The wait has already ended refreshing, yet the three placeholder rows stay even
            // though the server answered nothing.
            assertEquals(3, traffic.binding.recyclerView.adapter!!.itemCount)
        }
    }

    /** The first hall's indoor map with the visitor inside, on the ground floor, having picked [keyword]'s first match. */
    private fun picked(keyword: String): ImGoogleMapFragment {
        // Fine location is granted so the map takes the position pushed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = map(0) as ImGoogleMapFragment
        // The map ready and its floors in: once a search starts, a floor answer reruns onMapReady for a pick half made.
        // tick, not settle: the map's ready post waits behind the view's frame barrier, and frames come only as the clock moves.
        tick { map.binding.extras!!.size == 4 && !map.binding.places.isNullOrEmpty() && (map.binding as app.databinding.MapFragmentBindingImpl).googleMap != null }
        // With a position the panels animate: frames come only as the test's clock reaches them (tick).
        ShadowChoreographer.setPaused(true)
        // The position and beacon are pushed through the global live data the map reads, placing
        // the visitor inside.
        ImGlobalDataUtil.instance!!.locationLiveData.value = inMuseum
        ImGlobalDataUtil.instance!!.beaconLiveData.value = 1
        val input = map.binding.headerBinding.search.searchInput
        input.setText(keyword)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = map.binding.headerBinding.search.resultList
        // tick is used because, with the Choreographer paused, the result list only fills as the
        // clock moves.
        tick { results.adapter!!.itemCount > 0 }
        // click binds the first match fresh and clicks it, which picks the place.
        click(results, 0)
        return map
    }

    /** Each floor's route line: its points and whether it shows. */
    private fun legs(map: ImGoogleMapFragment) = listOf(1, 2).map { f -> map.iconMap[f].single().let { it.points to it.isVisible } }

    @Test
    fun aPlaceUpstairsIsRoutedFloorByFloorAndTheLinesFollowTheFloorShown() {
        val map = picked("cafe")
        assertEquals(2, map.binding.eventCount)
        // Its sheet names the place and its floor and shows its phone number.
        val sheet = map.binding.headerBinding.metroDetail.root
        tick { shownTexts(sheet).contains("Cafe") }
        assertTrue(shownTexts(sheet).toString(), shownTexts(sheet).containsAll(listOf("Cafe", "2F", "04-0000-0104")))
        map.binding.headerBinding.metroDetail.mapButton.performClick()
        // The wait ends when there are two route legs, one for each floor.
        tick { map.iconMap.size() == 2 }
        val cafe = LatLng(24.1576, 120.6666)
        // Floor 1's leg is only the visitor's point and is hidden. Floor 2's leg runs from the
        // visitor to the cafe and is shown, because the map is on the cafe's floor.
        assertEquals(listOf(listOf(inMuseum) to false, listOf(inMuseum, cafe) to true), legs(map))
        // Picking row 0 of the floor list (1F) flips which leg shows.
        click(map.binding.headerBinding.list, 0)
        assertEquals(listOf(listOf(inMuseum) to true, listOf(inMuseum, cafe) to false), legs(map))
    }

    @Test
    fun withNoRouteFromTheServerTheMapSaysSo() {
        val map = picked("cafe")
        Backend.down {
            map.binding.headerBinding.metroDetail.mapButton.performClick()
            // The wait stays inside Backend.down, so the route request fails while the backend is
            // still down.
            tick { ShadowDialog.getLatestDialog()?.isShowing == true }
        }
        // No route legs were drawn, and the shown dialog's text includes the string resource the
        // map looks up.
        assertEquals(0, map.iconMap.size())
        assertEquals(true, texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(map.getString(2131952088)))
    }
}
