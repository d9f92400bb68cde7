/*
 * Stores a weak reference to the activity in AppGlobals.activityRef on ON_CREATE and ON_START, and
 * ignores all other events. Because the reference is weak, the global does not keep the activity
 * alive. DialogLifecycleObserver reads this reference.
 */
package com.fenveria.tsf.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.fenveria.tsf.MainActivity

import java.lang.ref.WeakReference

class ContextResourceObserver(val activity: MainActivity): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                AppGlobals.activityRef = WeakReference(activity)
            }
            Lifecycle.Event.ON_START -> {
                // Writing it again on every start makes the reference point back at this activity
                // if another one replaced it in the meantime.
                AppGlobals.activityRef = WeakReference(activity)
            }
            Lifecycle.Event.ON_RESUME -> {
                Unit
            }
            Lifecycle.Event.ON_PAUSE -> {
                Unit
            }
            Lifecycle.Event.ON_STOP -> {
                Unit
            }
            Lifecycle.Event.ON_DESTROY -> {
                Unit
            }
            Lifecycle.Event.ON_ANY -> {
                Unit
            }
        }
    }
}
