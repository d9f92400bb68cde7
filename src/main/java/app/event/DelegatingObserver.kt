/*
 * Adapts a function object into a LiveData Observer: onChanged casts the wrapped function to the
 * callback class that type selects and calls it with each new value. Equality and hashing go
 * through getFunctionDelegate, which uses the same table, so identity follows the wrapped
 * function, not the wrapper.
 */
package app.event

import androidx.lifecycle.Observer
import com.fenveria.tsf.imuse.ui.drawer.ActivityDataCallback
import com.fenveria.tsf.imuse.ui.drawer.StampQRCodeScanResultHandler
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.ResultObserverCallback
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each change to the wrapped function; type selects the function's concrete class.
class DelegatingObserver(@JvmField val type: Int, function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {

    @JvmField
    val function = function

    /**
     * Types 4 to 6 expect ActivityDataCallback, 7 StampQRCodeScanResultHandler, 8
     * ResultObserverCallback, any other StateObserver; a mismatched function throws ClassCastException.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (this.type) {
            4, 5, 6 -> this.function as ActivityDataCallback
            7 -> this.function as StampQRCodeScanResultHandler
            8 -> this.function as ResultObserverCallback
            else -> this.function as StateObserver
        }
    }

    /**
     * Matches any Observer that is also a FunctionAdapter, so wrappers around the same function
     * are equal even with different type values; either delegate lookup can throw
     * ClassCastException.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        val functionDelegate = getFunctionDelegate()
        val functionDelegate2 = other.getFunctionDelegate()
        return functionDelegate == functionDelegate2
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Same table as getFunctionDelegate: type 7 with a StampQRCodeScanResultHandler passes
     * response on, and type 7 with any other function throws before the call.
     */
    override fun onChanged(response: Any?) {
        when (type) {
            4, 5, 6 -> {
                function as ActivityDataCallback
                function(response)
            }
            7 -> {
                function as StampQRCodeScanResultHandler
                function(response)
            }
            8 -> {
                function as ResultObserverCallback
                function(response)
            }
            else -> {
                function as StateObserver
                function(response)
            }
        }
    }
}
