package androidx.camera.core.processing

import android.app.ActivityManager
import android.content.Context
import app.anr.AnrReporter
import com.facebook.FacebookSdk

/** Kind 12 is AnrReporter's sender: one check of this process for an ANR, failures ignored. */
class AnrCheckTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        try {
            val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrReporter.checkAnr(am)
        } catch (e: Exception) {
        }
    }
}
