/*
 * Starts the featured-event screen under Robolectric, with a House extra and Backend running. It
 * waits until the list has a child row, then checks that exactly one row is laid out and that the
 * texts helper finds the event's title among the list's texts.
 */
package com.fenveria.tsf.imuse.ui.drawer.featuredevent

import android.content.Intent
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.ui.event.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A house's featured events: the shortcut "event" opens the house's featured ones from get_event. */
@RunWith(RobolectricTestRunner::class)
class ImFeaturedEventActivityTest {
    @Test
    fun listsTheHousesFeaturedEvents() {
        Backend.server
        startFirebase()
        val intent = Intent(RuntimeEnvironment.getApplication(), ImFeaturedEventActivity::class.java)
            .putExtra("key_house_type", House("Natural science", "自然", "nmns", null))
        val activity = Robolectric.buildActivity(ImFeaturedEventActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView as androidx.recyclerview.widget.RecyclerView
        // childCount counts views already laid out, so this waits for the rows to be attached, not
        // just for the data to arrive.
        settle { list.childCount > 0 }
        assertEquals(1, list.childCount)
        assertEquals(true, texts(list).contains("Dinosaur show"))
    }
}
