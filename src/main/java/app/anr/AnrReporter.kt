/*
 * Checks the activity manager for processes in an error state and, when this app's own uid is
 * listed as not responding, saves the main thread's current stack trace as instrument data. The
 * trace becomes a JSON array string, which is both the saved payload and the key that stops the
 * same trace from being saved twice in a row. Any throwable goes to CrashShieldHandler, and once
 * that handler marks AnrReporter as crashing, checkAnr returns at once.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.camera.core.processing.AnrCheckTask
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrReporter {
    /**
     * Each error entry's uid is compared with this value, so entries for other processes never
     * produce a record.
     */
    val MY_UID = Process.myUid()
    val EXECUTOR: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * JSON string of the most recently saved trace; a trace equal to it is skipped, so an ANR seen
     * by several checks in a row is saved once.
     */
    var lastStackTrace: String = ""

    val sender = AnrCheckTask(12)

    fun checkAnr(am: ActivityManager) {
        // After a throwable has been handed to CrashShieldHandler, this check can make every later
        // call a no-op.
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return

        try {
            // The Android API returns null when no process is in an error state; the let then
            // skips the whole scan.
            am.processesInErrorState?.let {
                it.forEach { error ->
                    if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && error.uid == MY_UID) {
                        // The trace is read when the check runs, so it shows where the main thread
                        // is at that moment.
                        val mainThread = Looper.getMainLooper().thread
                        val stackTrace: Array<String> = mainThread
                            .stackTrace.map { element -> element.toString() }.toTypedArray()
                        val array = JSONArray()
                        for (element in stackTrace) {
                            array.put(element)
                        }
                        // For two frames this gives a string like
                        // ["a.B.c(B.kt:1)","a.D.e(D.kt:2)"], with frames in call-stack order,
                        // innermost first.
                        val crashInfo = array.toString()
                        // Report each distinct stack trace only once
                        if (crashInfo != lastStackTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                            // The key is updated before the save, so a trace whose save throws is
                            // still not retried on the next check.
                            lastStackTrace = crashInfo
                            // The record pairs the ANR's short message with the JSON trace.
                            InstrumentData.Builder.build(error.shortMsg, crashInfo).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
