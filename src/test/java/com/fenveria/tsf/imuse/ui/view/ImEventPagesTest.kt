/*
 * Drives the museum hub and the featured events activity against the test backend. open builds
 * each activity with a House extra and records its controller, and close destroys the controllers
 * newest first, then signs out. The hub tests select the event tab, wait for its list, then run
 * the keyword search page or open a result's detail. Backend.server.received maps a request name
 * to the parameter maps sent under it, which the asserts read for keyword and visit records.
 */
package com.fenveria.tsf.imuse.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding2
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.ui.drawer.featuredevent.ImFeaturedEventActivity
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.ui.event.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A house's event pages: the event tab's keyword search and a featured event's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the list gets what the month leaves below it
class ImEventPagesTest {
    /**
     * Holds every controller that open builds, in build order, so close can reach each one.
     */
    private val built = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        // Destroying in reverse shuts the last built activity first; logout drops a login a test
        // saved, and idling runs work the teardown posted.
        built.reversed().forEach { it.pause().stop().destroy() }
        AppNavigator.logout()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [type] as the hub starts it, with the house. */
    private fun <T : Activity> open(type: Class<T>): T {
        // The server is touched first so it exists before the activity makes its first requests.
        Backend.server
        startFirebase()
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra("key_house_type", House("Natural science", "自然", "nmns", null))
        // The controller is recorded before setup, so close still reaches it if setup fails.
        return Robolectric.buildActivity(type, intent).also { built += it }.setup().get()
    }

    @Test
    fun aKeywordNarrowsTheEventsIsRecordedAndStaysInTheHistory() {
        val hub = open(ImuseumActivity::class.java)
        // The event tab holds the ImEventSearchFragment that the next lookup expects.
        hub.selectTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        val search = hub.supportFragmentManager.fragments.first { it is ImEventSearchFragment } as ImEventSearchFragment
        val list = search.binding.recyclerView
        // Waiting for more than one row makes sure the full list is shown before any keyword
        // narrows it.
        settle { list.childCount > 1 }
        // Each call taps the bottom bar to open a new keyword page; it must be called again after
        // every search, because a search closes the page.
        fun keywords(): ImKeywordSearchFragment {
            search.binding.bottomLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return search.childFragmentManager.findFragmentByTag("fragment_im_keyword_search") as ImKeywordSearchFragment
        }
        // A blank keyword only closes the page: nothing is searched or recorded.
        val recorded = Backend.server.received["record_keyword"]?.size ?: 0
        // The number of keyword records before the blank search is the baseline; a missing entry
        // counts as zero.
        keywords().binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(search.childFragmentManager.findFragmentByTag("fragment_im_keyword_search"))
        // An unchanged count shows that the blank keyword sent no record.
        assertEquals(recorded, Backend.server.received["record_keyword"]?.size ?: 0)
        val input = keywords().binding!!.searchInput
        input.setText("star")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The "star" filter leaves one row, so the wait ends once the list shrinks to a single
        // child.
        settle { list.childCount == 1 }
        // Each title maps to whether the list shows it: only "Star night" is present.
        assertEquals(listOf(false, true), listOf("Dinosaur show", "Star night").map { texts(list).contains(it) })
        // The newest keyword record carries the typed text.
        assertEquals("star", Backend.server.received["record_keyword"]!!.last()["keyword"])
        // The search page closed back onto the event tab; the hub stays.
        assertNull(search.childFragmentManager.findFragmentByTag("fragment_im_keyword_search"))
        assertFalse(hub.isFinishing)
        // A reopened page shows the history list, whose adapter can arrive after the page opens.
        val history = keywords().binding!!.recyclerView
        settle { history.adapter != null }
        // Only "star" is in the history; the blank keyword was never recorded.
        assertEquals(listOf("star"), (history.adapter as KeywordSearchAdapter).keywords.map { it.keyword })
    }

    @Test
    fun aSearchResultOpensItsDetailOverTheHub() {
        val hub = open(ImuseumActivity::class.java)
        hub.selectTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        val search = hub.supportFragmentManager.fragments.first { it is ImEventSearchFragment } as ImEventSearchFragment
        val list = search.binding.recyclerView
        settle { list.childCount > 1 }
        // The row at child index 1 is read through its data binding, which gives both its view and
        // its event.
        val row = DataBindingUtil.getBinding<EventItemBinding2>(list.getChildAt(1))!!
        row.contentLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail is added to the hub's own fragment manager under its tag.
        val detail = hub.supportFragmentManager.findFragmentByTag("fragment_im_event_detail") as ImEventDetailFragment
        // The detail shows the clicked row's event, and the asserted title is also a text on that
        // row.
        assertEquals(row.event!!.title, detail.binding.eventInfo!!.title)
        assertTrue(texts(row.root).contains(detail.binding.eventInfo!!.title))
    }

    @Test
    fun aFeaturedEventsDetailShowsItAndRecordsTheVisit() {
        // A saved login is in place before the activity opens; close logs out again.
        AppNavigator.saveLogin(Login().apply { login_token = "tok-1" })
        val featured = open(ImFeaturedEventActivity::class.java)
        val list = featured.binding.recyclerView as RecyclerView
        settle { list.childCount > 0 }
        DataBindingUtil.getBinding<EventItemBinding2>(list.getChildAt(0))!!.contentLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = featured.supportFragmentManager.findFragmentByTag("fragment_im_event_detail") as ImEventDetailFragment
        assertEquals("Dinosaur show", detail.binding.eventInfo!!.title)
        // The visit record is sent after the click, so the test waits for a record with id "201".
        settle { Backend.server.received["record"]?.any { it["id"] == "201" } == true }
        // The newest record for that id is typed as an event visit.
        assertEquals("event", Backend.server.received["record"]!!.last { it["id"] == "201" }["type"])
    }
}
