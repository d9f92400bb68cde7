/*
 * Runs the hub's notification list on an in-memory database that is swapped into
 * AppDatabase.instance around each test. The first test stores one push through the FCM service
 * and one from a geofence trigger. It builds each list row the way the adapter would and taps
 * them: a geofence row starts ImGeofenceDetailActivity, and a pushed message starts
 * ImPushDetailActivity. That detail page is then built from the captured intent, and its title,
 * HTML body and audio-language switch are checked. The second test checks the detail's 24-hour
 * date format.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Intent
import android.os.Bundle
import androidx.room.Room
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.view.ImGeofenceDetailActivity
import com.fenveria.tsf.imuse.ui.view.ImPushDetailActivity
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Source
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.service.MyFCMService
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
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
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.concurrent.thread

/** The hub's notification list: what the FCM service and a geofence stored, each opening its own detail. */
@RunWith(RobolectricTestRunner::class)
class ImNotificationActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so this captures the database in use before open()
     * replaces it.
     */
    private val appDb = AppDatabase.instance
    private lateinit var db: AppDatabase

    @Before
    fun open() { startFirebase(); db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(); AppDatabase.instance = db }

    @After
    fun close() { AppDatabase.instance = appDb; db.close() }

    @Test
    fun storedPushesAreListedAndATapOpensTheirDetail() {
        val fcm = Robolectric.buildService(MyFCMService::class.java).create().get()
        // RemoteMessage reads its data from the bundle; the title and body become the push's title
        // and the detail's content.
        val message = RemoteMessage(Bundle().apply { putString("from", "1234567890"); putString("title", "Night tour"); putString("body", "Tonight at seven") })
        val fence = Trigger().apply { id = 861; title_en = "Dinosaur show"; desc_en = "Now in the dinosaur hall"; source = Source.IMuseum.value }
        // Both writes go to Room off the main thread, and join() makes sure they are stored before
        // the list starts.
        thread { fcm.onMessageReceived(message); db.pushDao().savePush(Push.triggerToPush(fence)) }.join()

        val intent = Intent(app, ImNotificationActivity::class.java).putExtra("key_house_type", House("Science hall", "科學館", "Science", null))
        val list = Robolectric.buildActivity(ImNotificationActivity::class.java, intent).setup().get()
        // The list loads asynchronously; two items means both stored pushes arrived.
        settle { list.binding.items?.size == 2 }
        // Each row as the list makes it on screen.
        val adapter = list.binding.list.adapter as NotificationPushAdapter
        // Without a layout pass the RecyclerView holds no rows, so each is created and bound here.
        // executePendingBindings makes the subtitle text set now rather than on the next frame.
        val rows = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list.binding.list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i); it.binding.executePendingBindings() }
        }.associate { it.binding.subtitleView.text.toString() to it.itemView }
        assertEquals(setOf("Night tour", "Dinosaur show"), rows.keys)

        rows.getValue("Dinosaur show").performClick()
        // nextStartedActivity removes the intent it returns, so the following read sees the second
        // tap's intent only.
        assertEquals(ImGeofenceDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        rows.getValue("Night tour").performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(ImPushDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(ImPushDetailActivity::class.java, opened).setup().get()
        assertEquals("Night tour", detail.binding.push!!.title)
        // The body is shown as HTML given to loadDataWithBaseURL, not as a plain text view.
        assertTrue(shadowOf(detail.binding.contentWebView).lastLoadDataWithBaseURL.data.contains("Tonight at seven"))
        // The audio language cards: the upper one switches to Chinese audio.
        detail.binding.contentBinding.headerContainer.performClick()
        assertEquals(AudioLang.CN, detail.binding.mAudioLang)
    }

    @Test
    fun aPushFromTheAfternoonShowsItsAfternoonTime() {
        val message = RemoteMessage(Bundle().apply { putString("from", "1234567890"); putString("title", "Tea break"); putString("body", "Cake in the cafe") })
        // The stamp is fixed at a known afternoon time, 15:30, so a 12-hour format would show
        // 03:30 and fail.
        val push = Push.notificationToPush(message).apply { timeStamp = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).parse("2025/05/01 15:30")!!.time }
        thread { db.pushDao().savePush(push) }.join()
        val intent = Intent(app, ImNotificationActivity::class.java).putExtra("key_house_type", House("Science hall", "科學館", "Science", null))
        val list = Robolectric.buildActivity(ImNotificationActivity::class.java, intent).setup().get()
        settle { list.binding.items?.size == 1 }
        val adapter = list.binding.list.adapter as NotificationPushAdapter
        adapter.createViewHolder(list.binding.list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()
        val detail = Robolectric.buildActivity(ImPushDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The date view is set by data binding, which would otherwise wait for the next frame.
        detail.binding.executePendingBindings()
        assertEquals("2025.05.01 15:30", detail.binding.fullscreenDateTextview.text.toString())
    }
}
