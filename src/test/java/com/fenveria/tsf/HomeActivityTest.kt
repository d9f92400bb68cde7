/*
 * Builds HomeActivity against the backend from Backend and checks how its start-up calls shape the
 * screen. While the backend answers, the seal and event tabs become clickable and an app_open
 * record reaches the server. Under Backend.down the view model's result settles to false and the
 * tabs stay unclickable. The tutorial appears only while the first_open_app flag is unset. A start
 * that skips the tutorial asks for permissions and, once location and Bluetooth scan are granted,
 * registers the scanner's callback on a BLE scanner.
 */
package com.fenveria.tsf

import android.bluetooth.BluetoothManager
import android.os.Looper
import app.vision.BarcodeImageUtils
import com.fenveria.tsf.imuse.utils.ImBeaconScannerUtil
import com.fenveria.tsf.imuse.ui.HomeActivity
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The portal home: its start-up calls to the backend decide which tabs open; the tutorial shows once. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Reading Backend.server gets the backend listening and Posts installed before the activity's
     * start-up calls go out. Firebase is started by hand because Robolectric runs no providers.
     */
    private fun start(): HomeActivity {
        Backend.server
        startFirebase()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun answeredWarmUpOpensTheSealAndEventTabs() {
        val home = start()
        settle { home.binding.sealTab.isClickable && home.binding.eventTab.isClickable }
        assertTrue(home.binding.sealTab.isClickable)
        assertTrue(home.binding.sealTab.isSelected)
        assertTrue(home.binding.eventTab.isClickable)
        // The record call can land after the tabs open, so it is waited for separately, and only
        // the latest call under that name is checked.
        settle { Backend.server.received.containsKey("record") }
        assertEquals("app_open", Backend.server.received["record"]!!.last()["type"])
    }

    @Test
    fun failedWarmUpLeavesTheTabsClosed() = Backend.down {
        val home = start()
        // Both values arrive asynchronously and must be present before the assertions run.
        settle { home.viewModel.result.value != null && home.viewModel.success.value != null }
        assertEquals(false, home.viewModel.result.value)
        assertFalse(home.binding.sealTab.isClickable)
        assertFalse(home.binding.eventTab.isClickable)
    }

    @Test
    fun tutorialShowsOnTheFirstStartOnly() {
        val first = start()
        assertNotNull(first.supportFragmentManager.findFragmentByTag("TutorialFragment"))
        val stored = LoginManager.getInstance().getFirstOpenFlag(RuntimeEnvironment.getApplication(), "first_open_app")
        assertEquals(false, LoginManager.getInstance().getCache().read(Boolean::class.java, stored!!))
        // Its button steps through the three pages, then closes it over the home.
        repeat(3) {
            first.findViewById<android.view.View>(R.id.skip_text)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(first.supportFragmentManager.findFragmentByTag("TutorialFragment"))
        assertEquals(android.view.View.VISIBLE, first.binding.homeLayout.visibility)
        val second = start()
        assertNull(second.supportFragmentManager.findFragmentByTag("TutorialFragment"))
    }

    @Test
    fun laterStartAsksForPermissionsAndOnceGrantedScansForBeacons() {
        val app = RuntimeEnvironment.getApplication()
        val login = LoginManager.getInstance()
        // Storing the cached false ahead of the start marks the app as already opened, so the
        // tutorial is skipped.
        login.getPreferences(app).edit().putString("first_open_app", login.getCache().write(false)).commit()
        shadowOf(app.packageManager).setSystemFeature("android.hardware.bluetooth", true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        ImBeaconScannerUtil.instance = null
        val home = start()
        assertNull(home.supportFragmentManager.findFragmentByTag("TutorialFragment"))
        // Asked for location and Bluetooth (code 1), then to notify (7), which Robolectric keeps as the last.
        assertEquals(7, shadowOf(home).lastRequestedPermission.requestCode)
        val scanner = BarcodeImageUtils.getBeaconScannerUtil()
        assertNull(scanner.leScanner)
        val asked = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN")
        shadowOf(app).grantPermissions(*asked)
        // No permission dialog is answered here, so the result is delivered by calling the handler
        // with code 1 and zeroed, that is granted, results. The shadow app grants the same
        // permissions, so checks made afterwards agree.
        home.onRequestPermissionsResult(1, asked, IntArray(asked.size))
        // Scanning does not begin inside the call, so the test waits until a scanner exists and
        // holds a callback.
        settle { scanner.leScanner != null && shadowOf(scanner.leScanner).scanCallbacks.isNotEmpty() }
        assertEquals(setOf(scanner.scanCallback), shadowOf(scanner.leScanner).scanCallbacks)
    }
}
