package crash

import com.facebook.internal.instrument.InstrumentData
import instrument.InstrumentDataFactory
import com.fenveria.tsf.util.AppUtils
import stacktrace.ExceptionRecorder
import stacktrace.FrameFilter

class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var cause: Throwable? = e
        var below: Throwable? = null
        // Report once if any frame in the cause chain matches the filter
        outer@ while (cause != null && cause !== below) {
            for (element in cause.stackTrace) {
                if (FrameFilter.matches(element)) {
                    ExceptionRecorder.record(e)
                    InstrumentDataFactory.create(e, InstrumentData.Type.CrashReport).save()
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
