/*
 * Reacts to lifecycle events of the owner it is added to: ON_CREATE and ON_STOP each throw a
 * NullPointerException out of onStateChanged, so the exception reaches whatever dispatched the
 * event, and every other event passes through with no effect.
 */
package com.fenveria.tsf.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ApiVersionLifecycleObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_STOP -> {
                throw NullPointerException()
            }
            else -> {
                // do nothing
            }
        }

    }


}
