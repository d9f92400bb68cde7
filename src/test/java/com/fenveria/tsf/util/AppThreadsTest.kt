package com.fenveria.tsf.util

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Work the app posts to its own threads: database reads off the main thread, screen state on it. */
@RunWith(RobolectricTestRunner::class)
class AppThreadsTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun storedPushesAreReadOffTheMainThread() {
        // Room refuses queries on the main thread, so the list only arrives when runOnMisc moved the read.
        val pushes = GlobalDataUtil().refreshPushes()
        idleUntil { pushes.value != null }
        assertEquals(emptyList<Any>(), pushes.value)
    }

    @Test
    fun locationFixIsRecordedOnTheMainThread() {
        val global = GlobalDataUtil()
        val worker = Thread { GlobalDataActions(global, 1).invoke(LatLng(25.0963, 121.5167)) }
        worker.start()
        worker.join()
        assertTrue(global.pushes.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, global.pushes.size)
    }
}
