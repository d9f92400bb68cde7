/*
 * Signs a member in through the Facebook login, asks the backend for task 601's code, then scans
 * it twice with QrCodeEncoder.checkQrCode. The first scan posts the stamp message and the second
 * the refusal, because StubServer stamps each task only once per member.
 */
package qrcode

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.settle
import com.fenveria.tsf.imuse.api.bean.LoginApiParams
import com.fenveria.tsf.imuse.api.bean.SealTaskQRParams
import com.fenveria.tsf.model.Login
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A task's code, scanned by a signed-in member, stamps the task once; a second scan shows the refusal. */
@RunWith(RobolectricTestRunner::class)
class TaskStampTest {
    @Before
    fun startBackend() {
        Backend.server
    }

    @Test
    fun taskCodeStampsOnceAndASecondScanShowsTheRefusal() {
        val who = Gson().toJson(Login.LoginParam("fb-9", "Bea", "bea@example.org"))
        AppNavigator.saveLogin(ApiClients.createImApi().loginFacebook(LoginApiParams(who).map()).execute().body()!!.data)
        // Lets any work saveLogin posted to the main looper run before the next call.
        shadowOf(Looper.getMainLooper()).idle()
        // The code carries an expiry 300 s after it is made, so both scans must follow within that
        // time.
        val qr = ApiClients.createImApi().generateTaskQr(SealTaskQRParams(601).map()).execute().body()!!.data!!.qr

        val results = MutableLiveData<String>()
        QrCodeEncoder.checkQrCode(qr, results)
        settle { results.value != null }
        assertEquals("stamped: See the dinosaurs", results.value)

        // Cleared so the wait below sees only the second scan's answer.
        results.value = null
        QrCodeEncoder.checkQrCode(qr, results)
        settle { results.value != null }
        assertEquals("already stamped", results.value)
    }
}
