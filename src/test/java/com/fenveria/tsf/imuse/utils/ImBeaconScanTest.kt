/*
 * Tests the beacon scanner by feeding synthetic scan results straight into its scan callback. Each
 * test swaps the shared AppDatabase instance for an in-memory one and restores the app's instance
 * afterwards. The init observer is attached to an activity's lifecycle to load the known beacon
 * pushes. Two identical sightings and one unlisted minor must give a single notification that
 * opens HomeActivity. A later battery frame from the same device must produce one set_beacon
 * request with its voltage.
 */
package com.fenveria.tsf.imuse.utils

import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import app.vision.BarcodeImageUtils
import com.fenveria.tsf.Backend
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hub's beacon scan: a listed beacon in range raises its push once; its battery frame is reported once a day. */
@RunWith(RobolectricTestRunner::class)
class ImBeaconScanTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's database is kept here so close can put it back.
     */
    private val appDb = AppDatabase.instance
    private lateinit var db: AppDatabase

    @Before
    fun open() { Backend.server; db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(); AppDatabase.instance = db }

    @After
    fun close() { AppDatabase.instance = appDb; db.close() }

    /** An iBeacon advertisement: flags, then Apple's manufacturer data with UUID, major, minor and power. */
    private fun frame(uuid: String, major: Int, minor: Int): ScanResult {
        // Drops the dashes and parses each pair of hex digits as one byte, so a 36-character UUID
        // string gives 16 bytes.
        val id = uuid.replace("-", "").chunked(2).map { it.toInt(16).toByte() }
        val bytes = byteArrayOf(2, 1, 6, 0x1A, 0xFF.toByte(), 0x4C, 0, 2, 0x15) + id +
            byteArrayOf((major shr 8).toByte(), major.toByte(), (minor shr 8).toByte(), minor.toByte(), 0xC5.toByte())
        // Every frame comes from the same remote device, which the battery report relies on to
        // name its MAC.
        val device = app.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice("AA:BB:CC:DD:EE:05")
        return ScanResult(device, ScanRecord.parseFromBytes(bytes), -60, 0L)
    }

    @Test
    fun aListedBeaconPushesOnceAndItsPowerIsReported() {
        // The stored scanner instance is cleared before the test asks for the scanner.
        ImBeaconScannerUtil.instance = null
        val scanner = BarcodeImageUtils.getBeaconScannerUtil()
        // HomeActivity's observer: the beacon pushes already shown, and the beacons from get_beacon.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().lifecycle.addObserver(ImBeaconScannerInitObserver(scanner))
        // localBeaconPushData throws until it has loaded, so the wait needs both the server's push
        // list and a readable local list.
        settle { scanner.beaconPushData.value != null && runCatching { scanner.localBeaconPushData }.isSuccess }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The same listed beacon is seen twice, to show that a repeat sighting raises no second
        // push.
        repeat(2) { scanner.scanCallback.onScanResult(1, frame("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0", 1, 105)) }
        scanner.scanCallback.onScanResult(1, frame("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0", 1, 199))
        settle { notifications.allNotifications.isNotEmpty() }
        // The pause gives any late extra notification time to appear before single() checks that
        // there is exactly one.
        Thread.sleep(300)
        val shown = notifications.allNotifications.single()
        assertEquals("Museum shop", shown.extras.getCharSequence("android.title").toString())
        // Tapping the notification opens HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // A battery frame (voltage in mV as major) from the same beacon.
        scanner.scanCallback.onScanResult(1, frame("00112233-4455-6677-8899-AABBCCDDEEFF", 3000, 1))
        // The wait ends once the power record lists this device's MAC as reported.
        settle { scanner.powerRecord?.reportedMac?.contains("AA:BB:CC:DD:EE:05") == true }
        // Only the MAC and voltage are compared: a major of 3000 mV is sent as "3.0", and a list
        // of one shows that the beacon was reported once.
        assertEquals(listOf(mapOf("beacon_mac" to "AA:BB:CC:DD:EE:05", "voltage" to "3.0")),
            Backend.server.received["set_beacon"]!!.map { it.filterKeys { k -> k == "beacon_mac" || k == "voltage" } })
    }
}
