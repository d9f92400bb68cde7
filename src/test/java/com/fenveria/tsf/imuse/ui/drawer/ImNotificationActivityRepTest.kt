/*
 * Swaps the app's shared AppDatabase instance for an in-memory Room database, stores two pushes
 * and lets ImNotificationActivityRep.dbGetPush fill a live list from it. The original instance is
 * put back in finally so that other tests keep theirs. The writes and the read run on the IO
 * dispatcher, and the main looper is idled before the list is read.
 */
package com.fenveria.tsf.imuse.ui.drawer

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Source
import com.fenveria.tsf.model.Trigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The hub's notification list reads the stored pushes from the app's database. */
@RunWith(RobolectricTestRunner::class)
class ImNotificationActivityRepTest {
    @Test
    fun theNotificationListGetsEveryStoredPush() {
        val appDb = AppDatabase.instance
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        AppDatabase.instance = db
        try {
            val livePush = MutableLiveData<List<Push>>()
            // Room rejects queries on the main thread unless told otherwise, and Robolectric runs
            // the test there.
            runBlocking(Dispatchers.IO) {
                // A geofence push of the hub, as SendTriggerNotification stores it, and one of the park.
                db.pushDao().savePush(Push.triggerToPush(Trigger().apply { id = 7; source = Source.IMuseum.value }))
                db.pushDao().savePush(Push().apply { theKey = "park"; source = Source.Science.value })
                ImNotificationActivityRep().dbGetPush(livePush)
            }
            // Idling lets a value posted to livePush arrive before it is read.
            ShadowLooper.idleMainLooper()
            val pushes = livePush.value!!.associateBy { it.theKey }
            // Trigger id 7 gives the stored key "lbs_7", while the plain push keeps "park", its
            // own key.
            assertEquals(setOf("lbs_7", "park"), pushes.keys)
            assertEquals(7, pushes.getValue("lbs_7").geofencePush.id)
        } finally {
            AppDatabase.instance = appDb
            db.close()
        }
    }
}
