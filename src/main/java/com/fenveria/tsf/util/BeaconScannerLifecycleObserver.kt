/*
 * Ties a BeaconScannerUtil to the MainActivity lifecycle. ON_CREATE hands the two shared scanner
 * LiveData objects to SharedHelpers.postEmptyList. ON_START makes sure the GlobalDataUtil
 * singleton exists, refreshes its pushes and attaches a BeaconPushObserver once. It then either
 * touches the scanner's LiveData or, if there is no device id yet, schedules a BeaconScanPollTask.
 * ON_DESTROY stops any running BLE scan that the platform allows to be stopped, drops the
 * scanner's leScanner and clears BeaconScannerUtil.instance, so the next scanner starts from a
 * clean state.
 */
package com.fenveria.tsf.util

import android.Manifest
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.MainActivity

class BeaconScannerLifecycleObserver(val scanner: BeaconScannerUtil, val activity: MainActivity): LifecycleEventObserver {
    /**
     * ON_START fires on every return to the foreground, so without this flag each start would
     * attach another BeaconPushObserver to the same LiveData.
     */
    private var pushesObserved = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                // Reading .value forces each companion lazy, so both shared LiveData objects exist
                // from ON_CREATE on.
                SharedHelpers.postEmptyList(BeaconScannerUtil.pushLiveData.value as MediatorLiveData<Any>)
                SharedHelpers.postEmptyList(BeaconScannerUtil.resultLiveData.value as MediatorLiveData<Any>)
            }
            Lifecycle.Event.ON_START -> {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val pushes = GlobalDataUtil.instance!!.refreshPushes()
                if (!pushesObserved) {
                    pushesObserved = true
                    pushes.observe(activity, BeaconPushObserver(scanner))
                }
                // Reading getLiveData forces the scanner's lazy liveData to be created, and the
                // value itself is discarded.
                if(AppGlobals.deviceId.isNotEmpty()) {
                    scanner.getLiveData
                } else {
                    // With an empty device id, the work is handed to runOnMiscWithDelay with a
                    // delay argument of 500 instead of being done now.
                    AppUtils.runOnMiscWithDelay(BeaconScanPollTask(scanner), 500)
                }
            }
            Lifecycle.Event.ON_RESUME -> {
            }
            Lifecycle.Event.ON_PAUSE -> {
            }
            Lifecycle.Event.ON_STOP -> {
            }
            Lifecycle.Event.ON_DESTROY -> {
                scanner.leScanner?.let { leScanner ->
                    scanner.bluetoothAdapter?.let { adapter ->
                        val sdkInt = Build.VERSION.SDK_INT
                        // On Android 12 (API 31) and later, stopScan needs the BLUETOOTH_SCAN
                        // runtime permission, so the scan is stopped only when that permission is
                        // granted and the adapter is on.
                        if (sdkInt >= Build.VERSION_CODES.S) {
                            val st = PermissionChecker.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.BLUETOOTH_SCAN
                            )
                            if(st && adapter.isEnabled) {
                                leScanner.stopScan(scanner.scanCallback)
                            }
                        } else {
                            if(adapter.isEnabled) {
                                leScanner.stopScan(scanner.scanCallback)
                            }
                        }
                    }
                    // This runs whenever leScanner was set, even if bluetoothAdapter was null and
                    // no stopScan call was made.
                    scanner.leScanner = null
                }
                BeaconScannerUtil.instance = null
            }
            Lifecycle.Event.ON_ANY -> {
            }
        }
    }
}
