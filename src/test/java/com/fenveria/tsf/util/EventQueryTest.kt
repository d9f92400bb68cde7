package com.fenveria.tsf.util

import android.os.Looper
import com.fenveria.tsf.Backend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map's event query goes out by Volley with its filters, and posts the events the backend keeps. */
@RunWith(RobolectricTestRunner::class)
class EventQueryTest {
    @Before
    fun startBackend() {
        Backend.server
    }

    @Test
    fun keywordQueryInAZoneKeepsOnlyItsMatches() {
        val result = GlobalDataUtil().queryEvents(null, "ntsec", null, null, "the", null, null, null, null, null)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(100)
        }
        assertEquals(listOf(203), result.value!!.flatMap { it.list }.map { it.e_id })
    }
}
