/*
 * Wires geofencing to the activity lifecycle through the shared GlobalDataUtil singleton.
 * ON_CREATE attaches a GeofenceObserver to the refreshed pushes. ON_START attaches, once, a
 * DelegatingObserver wrapping a StateObserver to the user location LiveData. ON_DESTROY removes
 * the geofences registered with the PendingIntent from GeofenceRepository.
 */
package com.fenveria.tsf.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.event.DelegatingObserver
import app.event.StateObserver

import com.fenveria.tsf.MainActivity

class GeofenceLifecycleObserver(val activity: MainActivity): LifecycleEventObserver {
    /**
     * ON_START repeats on every return to the foreground, so this flag keeps the location observer
     * from being added more than once.
     */
    private var locationObserved = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.refreshPushes().observe(
                    activity,
                    GeofenceObserver(activity, 1)
                )
            }
            Lifecycle.Event.ON_START -> {
                // Each event creates the singleton on demand, so neither branch depends on the
                // other having run first.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                if (!locationObserved) {
                    locationObserved = true
                    GlobalDataUtil.instance!!.userLatLngData.observe(
                        activity,
                        DelegatingObserver(
                            17,
                            StateObserver(activity, 15)
                        )
                    )
                }
            }
            Lifecycle.Event.ON_RESUME -> {
            }
            Lifecycle.Event.ON_PAUSE -> {
            }
            Lifecycle.Event.ON_STOP -> {
            }
            Lifecycle.Event.ON_DESTROY -> {
                // removeGeofences with a PendingIntent removes every geofence registered with that
                // intent. Reading .value creates the intent here if nothing has built it yet.
                GeofenceRepository.geofencingClient
                    .removeGeofences((GeofenceRepository.lazyFactorySecond.value as android.app.PendingIntent))
            }
            Lifecycle.Event.ON_ANY -> {
            }
        }
    }
}
