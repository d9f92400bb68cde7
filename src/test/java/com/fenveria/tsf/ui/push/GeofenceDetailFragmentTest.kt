/*
 * Checks that GeofenceDetailFragment, given a Push built from a Trigger under the "key push data"
 * argument, loads the trigger's English description into its web view, with a plain
 * AppCompatActivity as host under Robolectric.
 */
package com.fenveria.tsf.ui.push

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Trigger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's geofence detail, opened with the push as the push list passes it. */
@RunWith(RobolectricTestRunner::class)
class GeofenceDetailFragmentTest {
    @Test
    fun theDetailShowsTheFencesMessage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val push = Push.triggerToPush(Trigger().apply { id = 861; title_en = "Dinosaur show"; desc_en = "Now in the dinosaur hall" })
        val detail = GeofenceDetailFragment().apply { arguments = Bundle().apply { putParcelable("key push data", push) } }
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // the next line reads them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        // The shadow keeps the last loadDataWithBaseURL call, and the check only needs the
        // description somewhere in that HTML.
        assertTrue(shadowOf(detail.binding.webView).lastLoadDataWithBaseURL.data.contains("Now in the dinosaur hall"))
    }
}
