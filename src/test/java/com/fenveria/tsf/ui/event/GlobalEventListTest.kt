/*
 * Checks the global search's result list. The test first calls queryEvents with only the keyword
 * "star" on a new GlobalDataUtil and waits for the result. It then hosts a GlobalEventListFragment
 * with a matching "param" map and waits for its rows. It checks that only the matching event is
 * listed, and that tapping it navigates to the global event detail with that event as an argument.
 */
package com.fenveria.tsf.ui.event

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenveria.tsf.Backend
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.GlobalDataUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The global search's result list: it lists what the search asked get_event for, and a tap opens the detail. */
@RunWith(RobolectricTestRunner::class)
class GlobalEventListTest {
    @Test
    fun listsTheSearchsEventsAndATapOpensTheDetail() {
        Backend.server
        // A new GlobalDataUtil is made the shared instance, so the query result lands where the
        // fragment reads it.
        val util = GlobalDataUtil().also { GlobalDataUtil.instance = it }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // What the search form sends for the keyword "star" in every house.
        util.queryEvents(null, null, null, null, "star", null, null, null, null, null)
        // The fragment is added only after the query result has arrived.
        settle { util.queryResultData.value != null }
        val fragment = GlobalEventListFragment().apply {
            // The fragment's argument carries the same keyword, as the search form would pass it.
            arguments = Bundle().apply { putSerializable("param", hashMapOf("q" to "star")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val nav = navOn(fragment, R.id.arg_global_event_detail)
        val list = fragment.binding.mRecyclerView
        settle { list.childCount > 0 }
        // All row texts are gathered and only the two known titles kept: "Star night" matches, and
        // "Dinosaur show" must not appear.
        assertEquals(listOf("Star night"), (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it == "Star night" || it == "Dinosaur show" })
        list.getChildAt(0).performClick()
        assertEquals(R.id.arg_global_event_detail, nav.currentDestination!!.id)
        @Suppress("DEPRECATION")
        assertEquals(204, nav.currentBackStackEntry!!.arguments!!.getParcelable<EventInfo>("event info")!!.e_id)
    }
}
