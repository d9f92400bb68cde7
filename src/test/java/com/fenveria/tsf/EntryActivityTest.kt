/*
 * Builds EntryActivity from a VIEW intent that carries a link and a push_id extra, then reads the
 * intent it started. That intent must target HomeActivity and keep the original action, data and
 * extra, and the entry activity must already be finishing once setup returns.
 */
package com.fenveria.tsf

import android.content.Intent
import android.net.Uri
import com.fenveria.tsf.imuse.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cold start: the launcher hands its intent, data and extras on to the portal home and closes. */
@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {
    @Test
    fun launchHandsItsIntentToHomeAndFinishes() {
        val link = Uri.parse("https://portal.example/im/event?id=3")
        val intent = Intent(Intent.ACTION_VIEW, link).putExtra("push_id", "7")
        val entry = Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
        // nextStartedActivity reads the intent Robolectric recorded; HomeActivity itself is never
        // built here.
        val started = shadowOf(entry).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.data)
        assertEquals("7", started.getStringExtra("push_id"))
        assertTrue(entry.isFinishing)
    }
}
