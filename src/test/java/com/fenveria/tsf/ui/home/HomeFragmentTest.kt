package com.fenveria.tsf.ui.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.home.HomeViewModel
import com.fenveria.tsf.Backend
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The guide home (hosted alone: its main screen is not in yet) shows the chosen house's banners. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun bannersFromTheServerFillThePagerWithItsIndicator() {
        Backend.server
        HomeViewModel.bannersData.value = null
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.viewModel.loadBanners(HouseType.NMNS)
        settle { home.binding.items.isNotEmpty() }
        assertEquals(listOf("Dinosaur show", "Fossil night"), home.binding.items.map { it.title_en })
        assertEquals(2, home.binding.pager.adapter!!.itemCount)
        assertEquals(View.VISIBLE, home.binding.tabLayout.visibility)
        // the page observes the shared house data: it leaves with its host (the next tests change the house)
        controller.pause().stop().destroy()
    }
}
