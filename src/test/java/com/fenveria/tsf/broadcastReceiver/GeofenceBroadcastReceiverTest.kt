/*
 * Sends hand-built geofencing intents to GeofenceBroadcastReceiver after the fence triggers have
 * been loaded into GeofenceRepository. Around each test, AppDatabase.instance is swapped for an
 * in-memory Room database and then restored. The single test sends four events: an exit, an entry
 * flagged with an error code, an entry for an unknown fence id, and one valid entry. It then
 * checks that exactly one notification appears and that its title, text and content-intent payload
 * all come from trigger 861.
 */
package com.fenveria.tsf.broadcastReceiver

import android.app.NotificationManager
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Room
import com.fenveria.tsf.Backend
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.GeofenceObserver
import com.fenveria.tsf.util.GeofenceRepository
import com.google.android.gms.location.Geofence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A geofence event from Play services, for the fences get_geofence answered: entering one notifies. */
@RunWith(RobolectricTestRunner::class)
class GeofenceBroadcastReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's own database instance is captured when the test object is constructed, so that
     * close can put it back afterwards.
     */
    private val appDb = AppDatabase.instance
    private lateinit var db: AppDatabase

    /**
     * Backend.server is touched before anything else. The in-memory database then replaces the
     * shared instance, so rows written during the test are discarded with it.
     */
    @Before
    fun open() { Backend.server; db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(); AppDatabase.instance = db }

    /**
     * The captured instance is restored before the in-memory database is closed, so
     * AppDatabase.instance never points at a closed database.
     */
    @After
    fun close() { AppDatabase.instance = appDb; db.close() }

    /** The intent Play services sends to the registered PendingIntent. */
    private fun event(transition: Int, fenceId: String) = Intent(app, GeofenceBroadcastReceiver::class.java).apply {
        // Geofence.Builder.build needs a region, an expiration and transition types before it will
        // build a fence; the request id and the transition are the values this test varies.
        val fence = Geofence.Builder().setRequestId(fenceId).setCircularRegion(24.1570, 120.6660, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build()
        // The geofence list extra holds one byte array per fence, taken from the fence's
        // marshalled Parcel. recycle is only called after marshall has copied the bytes out.
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        putExtra("com.google.android.location.intent.extra.transition", transition)
        putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
        parcel.recycle()
    }

    @Test
    fun enteringAFenceNotifiesItsTriggerOnce() {
        // What the main screen's GeofenceObserver does with the fences it fetched (no pushes shown yet).
        GeofenceRepository.fetchGeofences().observeForever(GeofenceObserver(ArrayList<Push>(), 0))
        // lazyFactoryThird holds the fetched triggers keyed by fence id; the cast lets the test
        // wait for key 861 to appear.
        @Suppress("UNCHECKED_CAST") val triggers = GeofenceRepository.lazyFactoryThird.value as HashMap<String, Trigger>
        settle { triggers.containsKey("861") }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // None of the next three events may notify: an exit, an entry carrying gms_error_code, and
        // an entry for id 999, which the fetched triggers do not contain.
        GeofenceBroadcastReceiver().onReceive(app, event(Geofence.GEOFENCE_TRANSITION_EXIT, "861"))
        GeofenceBroadcastReceiver().onReceive(app, event(Geofence.GEOFENCE_TRANSITION_ENTER, "861").putExtra("gms_error_code", 1000))
        GeofenceBroadcastReceiver().onReceive(app, event(Geofence.GEOFENCE_TRANSITION_ENTER, "999"))
        GeofenceBroadcastReceiver().onReceive(app, event(Geofence.GEOFENCE_TRANSITION_ENTER, "861"))
        // The notification may be posted from another thread, so settle waits for it. The extra
        // 300 ms sleep gives any later, unwanted notification time to arrive, so that single()
        // would catch a duplicate.
        settle { notifications.allNotifications.isNotEmpty() }
        Thread.sleep(300)
        val shown = notifications.allNotifications.single()
        assertEquals("Dinosaur show", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Now in the dinosaur hall", shown.extras.getCharSequence("android.text").toString())
        // The content intent's saved Intent carries the Push under "key push data"; its theKey
        // lbs_861 links it back to fence id 861.
        val push = shadowOf(shown.contentIntent).savedIntent.getParcelableExtra<Push>("key push data")!!
        assertEquals("lbs_861", push.theKey)
    }
}
