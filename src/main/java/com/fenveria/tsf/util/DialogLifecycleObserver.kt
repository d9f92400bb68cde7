/*
 * On ON_CREATE and ON_START, copies the activity held by AppGlobals.activityRef into both
 * AppUtils.activity and AppUtils.pendingActivity, and ignores all other events. The copied value
 * is current only if ContextResourceObserver has already handled the same event. A missing or
 * collected reference sets both fields to null.
 */
package com.fenveria.tsf.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.fenveria.tsf.MainActivity

class DialogLifecycleObserver: LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                // The nullable cast keeps null as null, but a referent that is not a MainActivity
                // throws ClassCastException.
                AppUtils.activity = (AppGlobals.activityRef?.get() as MainActivity?)
                AppUtils.pendingActivity = (AppGlobals.activityRef?.get() as MainActivity?)
            }
            Lifecycle.Event.ON_START -> {
                AppUtils.activity = (AppGlobals.activityRef?.get() as MainActivity?)
                AppUtils.pendingActivity = (AppGlobals.activityRef?.get() as MainActivity?)
            }
            Lifecycle.Event.ON_RESUME -> {
            }
            Lifecycle.Event.ON_PAUSE -> {
            }
            Lifecycle.Event.ON_STOP -> {
            }
            Lifecycle.Event.ON_DESTROY -> {
            }
            Lifecycle.Event.ON_ANY -> {
                // do nothing
            }
        }
    }

}
