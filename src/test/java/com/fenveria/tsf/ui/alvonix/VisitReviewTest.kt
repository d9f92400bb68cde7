/*
 * Opens the visit review from the main guide's drawer and checks its two tabs against
 * get_user_records. GuideStart opens the main activity, and a login token is put into
 * GlobalDataUtil before the drawer item is chosen. Once AlvoNixStore has data, the guide and event
 * tabs must each list one record. An event row, bound by hand, must then navigate to that event's
 * detail.
 */
package com.fenveria.tsf.ui.alvonix

import alvonix.AlvoNixStore
import android.os.Looper
import app.alvonix.EventListAdapter
import app.alvonix.EventViewHolder
import android.view.View
import com.fenveria.tsf.GuideStart
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventRecord
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.ThemeRecord
import com.fenveria.tsf.settle
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.util.GlobalDataUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The visit review, from the guide's drawer: its tabs list the member's guide and event records of the house (get_user_records). */
@RunWith(RobolectricTestRunner::class)
class VisitReviewTest {
    private val guide = GuideStart()

    @After
    fun close() {
        // The guide is closed and the store's data cleared, so the next test waits for fresh
        // records.
        guide.close()
        AlvoNixStore.dataLiveData.value = null
    }

    @Test
    fun itsTabsListTheMembersRecordsOfTheHouse() {
        val main = guide.openMain()
        main.findViewById<View>(R.id.tab_nmnst_1)!!.performClick()
        // A signed-in member.
        GlobalDataUtil.instance!!.loginData.value = Login().apply { login_token = "tok-1" }
        // The drawer item makes the review the nav host's primary fragment, and its two tabs are
        // its child fragments.
        main.binding.navView.menu.performIdentifierAction(R.id.opt_menu_favorite, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val review = main.navHostFragment.childFragmentManager.primaryNavigationFragment as AlvoNixFragment
        val guides = review.childFragmentManager.fragments.first { it is AlvoNixGuideFragment } as AlvoNixGuideFragment
        val events = review.childFragmentManager.fragments.first { it is AlvoNixPoiFragment } as AlvoNixPoiFragment
        // The records arrive after the review opens, so the checks wait for the store's data.
        settle { AlvoNixStore.dataLiveData.value != null }
        assertEquals(listOf("Dinosaur day"), guides.binding.items!!.map { (it as ThemeRecord).title_en })
        assertEquals(listOf("Star night"), events.binding.items!!.map { (it as EventRecord).title_en })
        // An event record opens that event's detail.
        val rows = events.binding.recyclerView.adapter as EventListAdapter
        // A holder for position 0 is created and bound by hand, so the test does not depend on the
        // list laying out its rows.
        val row = rows.createViewHolder(events.binding.recyclerView, rows.getItemViewType(0)) as EventViewHolder
        rows.bindViewHolder(row, 0)
        // The row is clicked only once GlobalDataUtil's event data has a value.
        settle { GlobalDataUtil.instance!!.allEventData.value != null }
        row.binding.rootView.performClick()
        // Navigation to the detail happens after the click, so the test waits until the detail is
        // the primary fragment.
        settle { main.navHostFragment.childFragmentManager.primaryNavigationFragment is EventDetailFragment }
        val detail = main.navHostFragment.childFragmentManager.primaryNavigationFragment as EventDetailFragment
        assertEquals("Star night", detail.binding.eventInfo!!.title)
    }
}
