package com.fenveria.tsf.ui.souvenir

import androidx.fragment.app.FragmentActivity
import com.fenveria.tsf.Backend
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.GlobalDataUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guide's souvenir page (bottom bar "stamp" item, no arguments) for the chosen museum. */
@RunWith(RobolectricTestRunner::class)
class SouvenirFragmentTest {
    @Test
    fun showsTheMuseumsGiftAndThePlacesThatGiveIt() {
        Backend.server
        val util = GlobalDataUtil.getInstance()
        util.changeHouseType(HouseType.NMNS)
        settle { util.floorsByHouseType.containsKey("nmns") }
        // MainActivity and its graphs are not in yet: a plain activity hosts the page.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SouvenirFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle { page.poiList.isNotEmpty() }
        assertEquals(401, page.binding.getSouvenir()?.g_id)
        assertTrue(shadowOf(page.binding.webview).lastLoadDataWithBaseURL.data.contains("Given for three stamps"))
        assertEquals(listOf(101), page.poiList.map { (it as Poi).id })
    }
}
