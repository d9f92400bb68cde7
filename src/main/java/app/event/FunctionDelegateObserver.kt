/*
 * Adapts a one-argument function to a LiveData Observer and passes each emitted value to it.
 */
package app.event

import androidx.lifecycle.Observer


import kotlin.jvm.internal.FunctionAdapter

/**
 * 只用于包装Lambda 建立SAM
 */
@Suppress("UNCHECKED_CAST")
class FunctionDelegateObserver(val kind: Int, val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function(it)
    }

    /**
     * Two observers are equal when they hold the same function delegate, so removing an observer
     * that wraps that lambda matches this one. hashCode follows the same delegate to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
