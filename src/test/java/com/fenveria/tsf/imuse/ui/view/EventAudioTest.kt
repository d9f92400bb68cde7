/*
 * Checks that an event detail fragment prepares the event's audio guide without starting it. The
 * test hosts the fragment in a bare themed activity and gives it an event whose audio URL points
 * at the test backend. It waits until the fragment's player holds a media item, then compares that
 * item's URI with the event's audio and checks that the player is not set to play when ready.
 */
package com.fenveria.tsf.imuse.ui.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenveria.tsf.Backend
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The audio guide of an event's detail: the player gets the event's audio, ready but not started. */
@RunWith(RobolectricTestRunner::class)
class EventAudioTest {
    @Test
    fun detailPreparesEventAudio() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before setup, so the activity's views are created under
        // it.
        host.get().setTheme(R.style.AppTheme)
        val activity = host.setup().get()
        val info = EventInfo().apply { e_id = 7; title = "Night tour"; zone = arrayListOf("north"); audio = Backend.server.url() + "media/guide.mp3" }
        val fragment = ImEventDetailFragment().apply { arguments = Bundle().apply { putParcelable("im_event_info", info) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The player gets its item after the transaction commits, so the checks wait until the
        // binding's player has a current media item.
        settle { fragment.binding.player?.currentMediaItem != null }
        val player = fragment.binding.player!!
        assertEquals(info.audio, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // A false playWhenReady means the item is loaded but playback has not been requested.
        assertFalse(player.playWhenReady)
    }
}
