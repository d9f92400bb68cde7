/*
 * Runs the guide screen with an IndoorAtlas position given as a system property and location
 * allowed. Once a fix is recorded, it lets five seconds of looper time pass and checks that
 * send_user_location carries the device id and that position. It then toggles the drawer's
 * fixed-location item.
 */
package com.fenveria.tsf.util

import android.Manifest
import android.os.Looper
import com.fenveria.tsf.Backend
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.quickguide.onMain
import com.fenveria.tsf.ui.quickguide.tick
import com.indooratlas.android.sdk.IALocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The guide screen records the visitor's fixes and uploads them every five seconds; its drawer's debug toggles. */
@RunWith(RobolectricTestRunner::class)
class LocationUploadTest {
    @Test
    fun aFixIsUploadedWithTheDeviceFiveSecondsLater() {
        System.setProperty(IALocationManager.LOCATION_PROPERTY, "24.1571,120.6661")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        try {
            onMain { main ->
                tick { GlobalDataUtil.instance!!.pushes.isNotEmpty() }
                // Advances the main looper's clock by the five-second upload period.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                tick { Backend.server.received.containsKey("send_user_location") }
                val sent = Backend.server.received["send_user_location"]!!.last()
                assertEquals(AppGlobals.deviceId, sent["device_id"])
                // The coordinates travel as strings inside jsondata; the message prints the whole
                // payload on failure.
                assertTrue(sent["jsondata"]!!, sent["jsondata"]!!.contains("\"lat\":\"24.1571\",\"lng\":\"120.6661\""))
                // The drawer's debug item for a fixed location.
                main.binding.navView.menu.performIdentifierAction(R.id.menu_ignore_position, 0)
                assertEquals(true, MapConfig.useFixedLocation)
                assertEquals("模擬定位 - ON", main.binding.navView.menu.findItem(R.id.menu_ignore_position).title.toString())
            }
        } finally {
            // Restores the static flag and the property even if an assertion fails, so later tests
            // start from the defaults.
            MapConfig.useFixedLocation = false
            System.clearProperty(IALocationManager.LOCATION_PROPERTY)
        }
    }
}
