/*
 * Reacts to lifecycle events for an ImBeaconScannerUtil: on create it empties the shared beacon
 * LiveData and clears the beacon task on the misc thread, and on start it creates the scanner's
 * result LiveData once a device id exists. Other events do nothing.
 */
package com.fenveria.tsf.imuse.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.util.AppUtils

class LifecycleEventMap(private val util: ImBeaconScannerUtil) : LifecycleEventObserver {

    companion object {
        /**
         * Maps each Lifecycle.Event ordinal to 1 through 7 in declaration order; all seven events
         * are covered, so no entry stays zero.
         */
        @JvmField
        val `$SwitchMap$androidx$lifecycle$Lifecycle$Event` = IntArray(Lifecycle.Event.values().size).also { map ->
            map[Lifecycle.Event.ON_CREATE.ordinal] = 1
            map[Lifecycle.Event.ON_START.ordinal] = 2
            map[Lifecycle.Event.ON_RESUME.ordinal] = 3
            map[Lifecycle.Event.ON_PAUSE.ordinal] = 4
            map[Lifecycle.Event.ON_STOP.ordinal] = 5
            map[Lifecycle.Event.ON_DESTROY.ordinal] = 6
            map[Lifecycle.Event.ON_ANY.ordinal] = 7
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                SharedHelpers.postEmptyList(ImBeaconScannerUtil.nearbyBeaconsLiveData)
                SharedHelpers.postEmptyList(ImBeaconScannerUtil.beaconUpdateLiveData)
                AppUtils.runOnMisc { util.scanCallback.cleanBeaconTask() }
            }
            Lifecycle.Event.ON_START -> {
                // Reading the lazy scanResultsLiveData creates its MediatorLiveData. If the device
                // id is still empty, one retry runs after 500 ms; if it is empty then too, nothing
                // further happens.
                if (IMuseumApplication.deviceId.isNotEmpty()) {
                    util.scanResultsLiveData
                } else {
                    // The device id is not known yet, so try again shortly
                    AppUtils.runOnMiscWithDelay({
                        if (IMuseumApplication.deviceId.isNotEmpty()) {
                            util.scanResultsLiveData
                        }
                    }, 500)
                }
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

            }
        }
    }
}
