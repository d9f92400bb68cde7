package crash

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentUtility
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
    }
}
