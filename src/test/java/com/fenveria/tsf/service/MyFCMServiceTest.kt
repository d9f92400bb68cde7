/*
 * Delivers FCM messages to the messaging service and checks what it stores, shows and broadcasts.
 * Each test swaps the shared AppDatabase instance for an in-memory one. deliver builds a new
 * service for every message, calls it on a worker thread, then idles the main looper. A message
 * from a sender must be stored and notified, with a tap intent carrying its Push. Topic messages
 * must update the saved API versions or broadcast a group update, and must show and store nothing.
 */
package com.fenveria.tsf.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.AppUtils
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** FCM messages as Firebase hands them to the service: on a worker thread, one RemoteMessage each. */
@RunWith(RobolectricTestRunner::class)
class MyFCMServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appDb = AppDatabase.instance
    private lateinit var db: AppDatabase

    /**
     * An in-memory database replaces the shared instance, so stored pushes start empty in every
     * test.
     */
    @Before
    fun open() { db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(); AppDatabase.instance = db }

    @After
    fun close() { AppDatabase.instance = appDb; db.close() }

    /**
     * Puts the sender under "from" and each data pair as a string extra; joining the thread lets
     * the service finish before the main looper runs what it posted.
     */
    private fun deliver(from: String, vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFCMService::class.java).create().get()
        val bundle = Bundle().apply { putString("from", from); data.forEach { putString(it.first, it.second) } }
        thread { service.onMessageReceived(RemoteMessage(bundle)) }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the push table's titles in cursor order on a worker thread, since Room rejects
     * database access on the main thread by default.
     */
    private fun stored(): List<String?> {
        var titles = listOf<String?>()
        thread { db.query("select title from push", null).use { c -> titles = List(c.count) { c.moveToNext(); c.getString(0) } } }.join()
        return titles
    }

    /**
     * The getter queries the notification manager again on every read, so each check sees the
     * current notifications.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aMessageIsStoredAndNotifiedAndItsTapOpensTheMainScreenWithIt() {
        // A sender id rather than a "/topics/" source makes this a displayed and stored message.
        deliver("1234567890", "title" to "Night tour", "body" to "Tonight at seven", "url" to "https://www.youtube.com/watch?v=abc123")
        assertEquals(listOf("Night tour"), stored())
        val shown = notifications.single()
        assertEquals("Night tour", shown.extras.getCharSequence("android.title").toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The tap's Push takes its content from the body and its video from the URL's v parameter,
        // so ".../watch?v=abc123" gives "abc123".
        val push = tap.getParcelableExtra<Push>("key push data")!!
        assertEquals("Tonight at seven", push.content)
        assertEquals("abc123", push.video)
    }

    @Test
    fun topicMessagesUpdateVersionsOrTellTheGroupAndAreNeverShown() {
        // The preferences MainActivity hands AppUtils when it starts.
        AppUtils.prefs = app.getSharedPreferences("key_preferences_nmp_preferences_name", Context.MODE_PRIVATE)
        // The body's list of title and timestamp entries is saved as one JSON object keyed by
        // title under "api version".
        deliver("/topics/" + app.getString(R.string.AppImportantFcmTopics), "body" to """[{"title":"get_event","timestamp":1700000000}]""")
        assertEquals("""{"get_event":1700000000}""", AppUtils.prefs!!.getString("api version", null))

        val heard = ArrayList<Intent>()
        val receiver = object : BroadcastReceiver() { override fun onReceive(c: Context, i: Intent) { heard.add(i) } }
        // The receiver is registered before the group messages arrive, so it hears every broadcast
        // they send.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("group_update"))
        deliver("/topics/" + app.getString(R.string.AppExportantGroupFcmTopics, "42"), "firebase_type" to "group_update")
        deliver("/topics/" + app.getString(R.string.AppExportantGroupFcmTopics, "42"), "firebase_type" to "group_chat", "title" to "Hi")
        // Only the group_update message broadcasts, and it carries the group id 42 from its topic;
        // the group_chat message sends none.
        assertEquals(42, heard.single().getIntExtra("key group id", 0))

        // Neither topic message raised a notification or stored a push.
        assertTrue(notifications.isEmpty())
        assertTrue(stored().isEmpty())
    }
}
