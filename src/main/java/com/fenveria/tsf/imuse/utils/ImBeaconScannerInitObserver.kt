/*
 * Follows the lifecycle of the owner it is added to. On create it clears the scanner's shared
 * LiveData, on start it queues background work, and on destroy it releases the BLE scan. On
 * Android 12 and above, ON_DESTROY casts the source to HomeActivity, so the observer should only
 * be added to that activity.
 */
package com.fenveria.tsf.imuse.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.event.DispatchAction
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.util.AppUtils

/**
 * Ties the museum beacon scanner to HomeActivity: logs are reset on create, the shown beacon
 * pushes and the push settings are loaded on start, and the scan stops on destroy.
 */
class ImBeaconScannerInitObserver(val scanner: ImBeaconScannerUtil) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // postValue hands the empty lists to the main thread later, so observers can
                // briefly still see the old values.
                ImBeaconScannerUtil.pushLiveData.value.postValue(ArrayList())
                ImBeaconScannerUtil.resultLiveData.value.postValue(ArrayList())
            }
            Lifecycle.Event.ON_START -> {
                AppUtils.runOnMisc(DispatchAction(scanner, 6))
                // The property is read and its value discarded.
                scanner.beaconPushData
            }
            Lifecycle.Event.ON_DESTROY -> {
                scanner.leScanner?.let { leScanner ->
                    val adapter = scanner.bluetoothAdapter
                    // Before Android 12 there is no BLUETOOTH_SCAN runtime permission, so the
                    // check passes without reaching the cast.
                    val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                        ContextCompat.checkSelfPermission(source as HomeActivity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    if (adapter != null && adapter.isEnabled && granted) {
                        leScanner.stopScan(scanner.scanCallback)
                    }
                    // leScanner is cleared even when stopScan was skipped because the adapter was
                    // off or the permission was missing.
                    scanner.leScanner = null
                }
                ImBeaconScannerUtil.instance = null
            }
            else -> {
            }
        }
    }
}
