package com.fenveria.tsf.imuse.ui.drawer

import android.content.Intent
import android.os.Looper
import app.api.ApiClients
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.LoginApiParams
import com.fenveria.tsf.imuse.api.bean.SealTaskQRParams
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.settle
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.reflect.Proxy

/** A frame's decoded [code] as ML Kit hands it to the scanner's success listener: the camera and its native decoder stop short of Robolectric. */
internal fun decoded(code: String?) = Barcode(Proxy.newProxyInstance(StampQRCodeScanTest::class.java.classLoader, arrayOf(BarcodeSource::class.java))
    { _, m, _ -> if (m.name == "getRawValue") code else null } as BarcodeSource)

/** The task-code scanner: ML Kit's decoder does not run here, so a decoded code enters where the analyser's scanner task hands it on. */
@RunWith(RobolectricTestRunner::class)
class StampQRCodeScanTest {

    @Test
    fun anExpiredTaskCodeIsRefusedWithTheServersMessage() {
        Backend.server
        val who = Gson().toJson(Login.LoginParam("fb-7", "Cai", "cai@example.org"))
        AppNavigator.saveLogin(ApiClients.createImApi().loginFacebook(LoginApiParams(who).map()).execute().body()!!.data)
        shadowOf(Looper.getMainLooper()).idle()
        val qr = ApiClients.createImApi().generateTaskQr(SealTaskQRParams(601).map()).execute().body()!!.data!!
        // The same code as it read 301 s earlier, now 1 s past its expiry.
        val expired = qr.qr!!.substringBeforeLast('-') + "-" + (qr.expired_unix_timestamp - 301)
        val app = RuntimeEnvironment.getApplication()
        val scan = Robolectric.buildActivity(StampQRCodeScanActivity::class.java,
            Intent(app, StampQRCodeScanActivity::class.java).putExtra("type", "mission").putExtra("c_id", 1)).setup()
        try {
            ListenerAdapter(StampQRCodeScanResultHandler(scan.get(), 1)).onSuccess(listOf(decoded(expired)))
            settle { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertEquals("code expired", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        } finally {
            scan.pause().stop().destroy()
            // The posted logout must land now: a post left queued keeps the login data stuck for later tests.
            AppNavigator.logout()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
