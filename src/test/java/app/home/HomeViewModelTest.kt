package app.home

import com.fenveria.tsf.Backend
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guide home's notices and zone index for the chosen house, as its house change requests them. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @Test
    fun noticeOfTheChosenHouseComesFromTheServer() {
        Backend.server
        HomeViewModel.noticeData.value = null
        HomeViewModel().loadNotice(HouseType.NMNS)
        settle { HomeViewModel.noticeData.value != null }
        assertEquals(listOf("Closed on Mondays"), HomeViewModel.noticeData.value!!.getNotice(HouseType.NMNS).map { it.content })
    }

    @Test
    fun zoneIndexNewsComeNewestFirst() {
        Backend.server
        HomeViewModel.zoneIndexData.value = null
        HomeViewModel.loadState.value = null
        AppUtils.sendRequestWithParams("get_zone_index", hashMapOf("zone" to "${HouseType.NMNS}", "lang" to "en"),
            HouseResponseHandler(HomeViewModel(), HouseType.NMNS, 1))
        // the index's second source (loadZoneIndex) adds its news and the hot menu
        settle { HomeViewModel.loadState.value != null }
        val news = HomeViewModel.zoneIndexData.value!!.news
        assertEquals(listOf("Night at the museum", "New dinosaur hall"), news.map { it.title }.distinct())
        assertEquals(news.map { it.create_time!! }.sortedDescending(), news.map { it.create_time })
    }
}
