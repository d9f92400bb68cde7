/*
 * Sends adapter state-change broadcasts to BluetoothBroadcastReceiver and uses Robolectric's
 * shadow of the LE scanner to check that only STATE_ON makes the shared beacon scanner register
 * its own scan callback.
 */
package com.fenveria.tsf.broadcastReceiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bluetooth switched on: the beacon scan starts again; other states leave it alone. */
@RunWith(RobolectricTestRunner::class)
class BluetoothBroadcastReceiverTest {
    @Test
    fun bluetoothOnRestartsTheBeaconScan() {
        val app = RuntimeEnvironment.getApplication()
        // The scan permission is granted first so that the receiver's scan start is not blocked by
        // a permission check.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN")
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        // The scanner as the main screen's checkAndStartScan left it while Bluetooth was off.
        val scanner = AppUtils.getBeaconScanner().apply { bluetoothAdapter = adapter; leScanner = null }
        // The adapter already reports itself enabled before the broadcasts arrive, as it would
        // once its state reaches ON.
        shadowOf(adapter).setEnabled(true)
        // Each call builds a fresh receiver and passes it an ACTION_STATE_CHANGED intent that
        // carries the new state in EXTRA_STATE.
        fun changed(state: Int) = BluetoothBroadcastReceiver().onReceive(app,
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))

        // The TURNING_ON case is checked right after the call: leScanner staying null shows that
        // this state starts nothing.
        changed(BluetoothAdapter.STATE_TURNING_ON)
        assertNull(scanner.leScanner)
        changed(BluetoothAdapter.STATE_ON)
        // The restart may finish on another thread, so settle waits for both a scanner and a
        // registered callback. The exact set comparison that follows also rules out a second
        // callback.
        settle { scanner.leScanner != null && shadowOf(scanner.leScanner).scanCallbacks.isNotEmpty() }
        assertEquals(setOf(scanner.scanCallback), shadowOf(scanner.leScanner).scanCallbacks)
    }
}
