package com.fenveria.tsf.ui.map

import app.map.PoiSearchAdapter
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import com.fenveria.tsf.ui.quickguide.choose
import com.fenveria.tsf.ui.quickguide.click
import com.fenveria.tsf.ui.quickguide.inMuseum
import com.fenveria.tsf.ui.quickguide.onMain
import com.fenveria.tsf.ui.quickguide.page
import com.fenveria.tsf.ui.quickguide.shortcut
import com.fenveria.tsf.ui.quickguide.tick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guide map (on the maps stand-in): the house's floors and the keyword search. */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {
    @Test
    fun searchListsTheServersPlacesAndPickingOneTurnsToItsFloor() = onMain { main ->
        main.findViewById<android.view.View>(R.id.tab_nmnst_1)!!.performClick()
        choose(shortcut(main, "navi") as QuickGuideFragment, "service center", inMuseum)
        val map = page(main) as MapFragment
        tick { map.binding.photoList!!.size == 2 }
        assertEquals(listOf("1F" to 1, "2F" to 2), map.binding.photoList)
        map.binding.mapContent.searchPanel.searchInput.setText("cafe")
        val results = map.binding.mapContent.searchPanel.resultList
        val found = (results.adapter as PoiSearchAdapter).pois
        tick { found.size == 1 }
        assertEquals(listOf("Cafe"), found.map { it.name })
        click(results, 0)
        assertEquals(2, map.binding.rotation)
    }
}
