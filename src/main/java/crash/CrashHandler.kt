package crash

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.fenveria.tsf.util.AppUtils

class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var cause: Throwable? = e
        var below: Throwable? = null
        // Report once if any frame in the cause chain matches the filter
        outer@ while (cause != null && cause !== below) {
            for (element in cause.stackTrace) {
                if (InstrumentUtility.isFromFbOrMeta(element)) {
                    ExceptionAnalyzer.execute(e)
                    InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
                    break@outer
                }
            }
            below = cause
            cause = cause.cause
        }
        // The previous handler always runs afterwards, whether or not a report was made.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashHandler? = null
        val reporter = AppUtils()

        // The crash shield the app's SDK-derived code checks: whether an object or class has
        // crashed before, and reporting a new throwable for it, through the Facebook SDK's
        // CrashShieldHandler.
        @JvmStatic fun isObjectCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)
        @JvmStatic fun isCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)
        @JvmStatic fun handleThrowable(o: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, o)
        @JvmStatic fun reportCrash(o: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, o)
    }
}
