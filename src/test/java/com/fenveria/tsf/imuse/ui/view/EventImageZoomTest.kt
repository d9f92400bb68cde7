/*
 * Checks an event detail's picture zoom, hosted in a bare themed activity with an event that has
 * one backend image. The test fires the picture row's index-0 callback and waits for the detail
 * web view to load the picture URL. It then checks that the web view's client keeps a followed
 * link inside the same view. Finally it checks that Back hides the web view while the detail
 * fragment stays as the manager's only fragment.
 */
package com.fenveria.tsf.imuse.ui.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import adapters.ImageListAdapter
import com.fenveria.tsf.Backend
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An event detail's picture opens zoomed in its web view, where links stay; Back closes it and keeps the page. */
@RunWith(RobolectricTestRunner::class)
class EventImageZoomTest {
    @Test
    fun pictureOpensZoomedAndLinksStayInIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        val activity = host.setup().get()
        val picture = Backend.server.url() + "files/ar/971.png"
        val info = EventInfo().apply { e_id = 7; title = "Night tour"; zone = arrayListOf("north"); image = arrayListOf(picture) }
        val fragment = ImEventDetailFragment().apply { arguments = Bundle().apply { putParcelable("im_event_info", info) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The tap the picture's row hands to the page (its listener is set once the picture has loaded).
        (fragment.binding.pager.adapter as ImageListAdapter).clickListener!!.onIndexSelected(0)
        val zoom = fragment.binding.detailWebView
        // The web view's load may come after the tap, so the test waits until the shadow reports a
        // loaded URL.
        settle { shadowOf(zoom).lastLoadedUrl != null }
        assertEquals(View.VISIBLE, zoom.visibility)
        assertEquals(picture, shadowOf(zoom).lastLoadedUrl)
        // When the client returns true, it has handled the link itself, and the next assert shows
        // that it loaded the link in the zoom view.
        assertEquals(true, zoom.webViewClient.shouldOverrideUrlLoading(zoom, "https://portal.example/more"))
        assertEquals("https://portal.example/more", shadowOf(zoom).lastLoadedUrl)
        // Back only hides the zoom view; the single remaining fragment shows that the detail page
        // was not popped.
        fragment.onBackPressed(true)
        assertEquals(View.GONE, zoom.visibility)
        assertEquals(fragment, activity.supportFragmentManager.fragments.single())
        // The activity is taken through pause, stop and destroy, so its fragment and web view are
        // torn down inside the test.
        host.pause().stop().destroy()
    }
}
