/*
 * Drops the static MuseumUiUtil.instance reference when the owner it observes is destroyed.
 */
package com.fenveria.tsf.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Only ON_DESTROY has an effect: it clears the static MuseumUiUtil.instance.
 */
class GoogleMapLifecycleObserver(val mapUtil: MuseumUiUtil): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
            }
            Lifecycle.Event.ON_START -> {
            }
            Lifecycle.Event.ON_RESUME -> {
            }
            Lifecycle.Event.ON_PAUSE -> {
            }
            Lifecycle.Event.ON_STOP -> {
            }
            Lifecycle.Event.ON_DESTROY -> {
                // After this, code that reads MuseumUiUtil.instance sees null, and the static
                // field no longer keeps the old object reachable.
                MuseumUiUtil.instance = null
            }
            Lifecycle.Event.ON_ANY -> {
            }
        }
    }
}
