/*
 * Drives a house's official-events list into its detail screen under Robolectric. The list
 * activity is built from an intent that carries the House, and its only row's header is clicked.
 * The intent this starts is read from the activity's shadow and built as the detail activity. The
 * test then checks the detail's event list and the markers its map button adds. The map part runs
 * with the Choreographer paused, so frames arrive only as tick moves the clock. The pause is
 * undone in finally, so a failed assertion does not leave later tests frozen.
 */
package com.fenveria.tsf.imuse.ui.drawer.offcialevent

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.ui.event.texts
import com.fenveria.tsf.ui.quickguide.tick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A house's official events (theme guides, get_theme_guide): a tapped one's detail lists its events and shows their places on the indoor map. */
@RunWith(RobolectricTestRunner::class)
class ImTortaNorActivityTest {
    @Test
    fun anOfficialEventsDetailListsItsEvents() {
        // Backend.server is evaluated only for the side effect of touching it, and its value is
        // discarded. It runs before any screen is created.
        Backend.server
        startFirebase()
        val intent = Intent(RuntimeEnvironment.getApplication(), ImTortaNorActivity::class.java)
            .putExtra("key_house_type", House("Natural science", "自然", "nmns", null))
        val activity = Robolectric.buildActivity(ImTortaNorActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        settle { list.childCount > 0 }
        assertEquals(1, list.childCount)
        assertTrue(texts(list).contains("Dinosaur day"))
        // The click goes to the row's official_header view, not to the row itself. Robolectric
        // does not launch the started activity, so the test takes the recorded intent and builds
        // the detail from it by hand.
        list.getChildAt(0).findViewById<android.view.View>(com.fenveria.tsf.R.id.official_header)!!.performClick()
        val detailIntent = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(ImTortaNorDetailActivity::class.java, detailIntent).setup().get()
        val events = detail.binding.photoList
        // The wait asks for more than one row because the next assertion looks for two event
        // names.
        settle { events.childCount > 1 }
        assertEquals(listOf(true, true), listOf("Dinosaur show", "Star night").map { texts(events).contains(it) })
        // Its map button: the indoor map numbers the events' places in order, on the first one's floor.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try {
            detail.binding.actionButton.performClick()
            tick { detail.supportFragmentManager.findFragmentByTag("ImGoogleMapFragment") != null }
            val map = detail.supportFragmentManager.findFragmentByTag("ImGoogleMapFragment") as com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
            // extras holds one entry per numbered marker, and the wait ends once both markers are
            // in.
            tick { map.binding.extras!!.size == 2 }
            // Each marker's tag is a Poi paired with its number. Sorting by number makes the check
            // independent of the map's key order, so Dinosaur hall must be 1 and Space theater 2.
            assertEquals(listOf("Dinosaur hall" to 1, "Space theater" to 2), map.binding.extras!!.keys
                .map { @Suppress("UNCHECKED_CAST") (it.tag as Pair<com.fenveria.tsf.model.Poi, Int>).let { (poi, n) -> poi.name to n } }.sortedBy { it.second })
            assertEquals(1, map.binding.eventCount)
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        }
    }
}
