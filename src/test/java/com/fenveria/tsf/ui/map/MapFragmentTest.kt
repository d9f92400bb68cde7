package com.fenveria.tsf.ui.map

import adapters.ChipHolder
import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.map.PoiSearchAdapter
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.event.TortaNorDetailFragment
import com.fenveria.tsf.ui.event.TortaNorFragment
import com.fenveria.tsf.ui.event.shownTexts
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import com.fenveria.tsf.ui.quickguide.choose
import com.fenveria.tsf.ui.quickguide.click
import com.fenveria.tsf.ui.quickguide.inMuseum
import com.fenveria.tsf.ui.quickguide.onMain
import com.fenveria.tsf.ui.quickguide.page
import com.fenveria.tsf.ui.quickguide.shortcut
import com.fenveria.tsf.ui.quickguide.tick
import com.fenveria.tsf.util.GlobalDataUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide map (on the maps stand-in): the house's floors, the keyword search, and an event's place handed to it. */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {
    @Test
    fun searchListsTheServersPlacesAndPickingOneTurnsToItsFloorAndShowsItsPanelWhosePhoneDials() = onMain { main ->
        main.findViewById<android.view.View>(R.id.tab_nmnst_1)!!.performClick()
        choose(shortcut(main, "navi") as QuickGuideFragment, "service center", inMuseum)
        val map = page(main) as MapFragment
        // Ready, the map holds a marker for each of the floors' four places (the pick clicks one).
        tick { map.binding.poiIndex!!.size == 4 }
        // and the route to the nearest service centre is in (its answer redraws the map and its panel).
        tick { GlobalDataUtil.instance!!.directionData.value.value != null }
        assertEquals(listOf("1F" to 1, "2F" to 2), map.binding.photoList)
        // The search button opens the search page; typing there lists the places, its clear icon empties the list.
        val search = map.binding.mapContent.searchPanel
        map.binding.mapContent.searchButton.performClick()
        tick { true }
        assertEquals(View.VISIBLE, search.root.visibility)
        search.searchInput.setText("cafe")
        val results = search.resultList
        val found = (results.adapter as PoiSearchAdapter).pois
        tick { found.size == 1 }
        assertEquals(listOf("Cafe"), found.map { it.name })
        search.clearIcon.performClick()
        tick { found.isEmpty() }
        assertEquals(0, found.size)
        search.searchInput.setText("cafe")
        tick { found.size == 1 }
        click(results, 0)
        // The picked place closes the search page.
        assertEquals(View.GONE, search.root.visibility)
        assertEquals(2, map.binding.rotation)
        assertEquals("Cafe", map.binding.selectedPoi!!.name)
        // Its panel slides up to its first height.
        tick { map.binding.sheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, map.binding.sheetBehavior!!.state)
        // It names the place and its floor and shows its phone number.
        val sheet = map.binding.mapContent.poiSheet.root
        tick { shownTexts(sheet).contains("Cafe") }
        assertTrue(shownTexts(sheet).toString(), shownTexts(sheet).containsAll(listOf("Cafe", "2F", "04-0000-0104")))
        // Its phone button dials the place's number (a permission request may have come before).
        shadowOf(main).clearNextStartedActivities()
        map.binding.mapContent.poiSheet.telButton.performClick()
        shadowOf(main).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:04-0000-0104", it.dataString)
        }
    }

    /** The natural science museum's home -> its theme shortcut -> the one theme's page. */
    private fun openTheme(main: com.fenveria.tsf.MainActivity) {
        main.findViewById<View>(R.id.tab_nmnst_1)!!.performClick()
        tick { GlobalDataUtil.instance!!.floorsByHouseType.containsKey("nmns") }
        val themes = shortcut(main, "theme") as TortaNorFragment
        tick { themes.binding.recyclerView.childCount == 1 }
        themes.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.official_header)!!.performClick()
        tick { page(main) is TortaNorDetailFragment }
    }

    @Test
    fun aThemeEventsPlaceOpensOnTheGuideMapRoutedFromTheVisitor() = onMain { main ->
        openTheme(main)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GlobalDataUtil.instance!!.userLatLngData.value = inMuseum
        // The theme's second event, Star night, is in the space theater upstairs; its place marker is tapped.
        @Suppress("UNCHECKED_CAST")
        val events = (page(main) as TortaNorDetailFragment).binding.gallery.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = events.createViewHolder((page(main) as TortaNorDetailFragment).binding.gallery, events.getItemViewType(1)) as ChipHolder
        events.bindViewHolder(row, 1)
        row.binding.indicatorView.performClick()
        tick { true }
        assertEquals(R.id.officialGuideFragment, main.currentNavController.currentDestination!!.id)
        val map = page(main) as MapFragment
        tick { map.markerMap.size() > 0 }
        assertEquals(103, map.binding.selectedPoi!!.id)
        assertEquals(listOf(inMuseum, LatLng(24.1575, 120.6665)), map.markerMap[2].flatMap { it.points })
    }

    @Test
    fun aThemesGuideButtonNumbersItsEventsPlacesOnTheGuideMap() = onMain { main ->
        openTheme(main)
        (page(main) as TortaNorDetailFragment).binding.actionButton.performClick()
        tick { true }
        assertEquals(R.id.officialGuideFragment, main.currentNavController.currentDestination!!.id)
        val map = page(main) as MapFragment
        // Once the map is ready the theme's two places carry the numbers of its events.
        tick { map.binding.poiIndex!!.size == 2 }
        assertEquals(mapOf(101 to 1, 103 to 2), map.binding.poiIndex!!.keys.associate { (it.tag as Pair<*, *>).let { (poi, n) -> (poi as Poi).id to n } })
    }
}
