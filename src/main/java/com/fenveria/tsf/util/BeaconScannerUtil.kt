/*
 * Holds the BLE scanning state for beacon pushes: the adapter, the LE scanner, the scan callback
 * and LiveData built through LazyValueFactory. Two LiveData objects and the static instance live
 * in the companion and are shared process-wide, while liveData belongs to each scanner.
 * checkAndStartScan gates on the Bluetooth feature, then on the runtime permission from API 31 on,
 * then on an enabled adapter, before startScan posts a BleScanTask to the location thread.
 * BeaconScannerLifecycleObserver later uses leScanner, bluetoothAdapter and scanCallback from here
 * to stop the scan and clear instance.
 */
package com.fenveria.tsf.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData

import androidx.core.app.ActivityCompat
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.imuse.ui.LazyValueFactory
import com.fenveria.tsf.imuse.utils.ScanResultCallback
import com.fenveria.tsf.model.BeaconPowerRecord
import com.fenveria.tsf.model.BeaconPushData
import com.fenveria.tsf.model.Push

import java.util.ArrayList
import java.util.HashMap

class BeaconScannerUtil: LifecycleObserver {

    companion object {
        /**
         * Companion lazies are created once, on the first .value read, and shared by every
         * BeaconScannerUtil.
         */
        @JvmStatic
        val pushLiveData: Lazy<MediatorLiveData<ArrayList<String>>> =
            lazy { @Suppress("UNCHECKED_CAST") (LazyValueFactory(22).invoke() as MediatorLiveData<ArrayList<String>>) }
        @JvmStatic
        val resultLiveData: Lazy<MediatorLiveData<ArrayList<String>>> =
            lazy { @Suppress("UNCHECKED_CAST") (LazyValueFactory(23).invoke() as MediatorLiveData<ArrayList<String>>) }
        /**
         * BeaconScannerLifecycleObserver sets this back to null on ON_DESTROY.
         */
        @JvmField
        var instance: BeaconScannerUtil? = null
    }

    /**
     * Each scanner gets its own lazy, and getLiveData and beaconPushData both return this same
     * object.
     */
    val liveData = lazy { @Suppress("UNCHECKED_CAST") (LazyValueFactory(24).invoke() as MediatorLiveData<BeaconPushData>) }

    var beacons: ArrayList<BeaconPushData>? = null

    /** The beacon pushes (pushType 1) kept on the device, matched against what the scan finds. */
    var localBeaconPushData: ArrayList<Push>? = null

    val getLiveData: MediatorLiveData<BeaconPushData> get() = liveData.value

    @JvmField var leScanner: BluetoothLeScanner? = null
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    val scanResults = HashMap<String, Int?>()
    /**
     * Built with this scanner, and the same object must be passed to stopScan to end the scan,
     * which BeaconScannerLifecycleObserver does.
     */
    @JvmField val scanCallback = ScanResultCallback(this, 1)
    @JvmField var autoScan = true

    var powerRecord: BeaconPowerRecord? = null

    fun checkAndStartScan(activity: MainActivity) {
        // On a device without the Bluetooth feature the call returns without asking for
        // permissions or scanning.
        if(!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            return
        }
        val sdkInt = Build.VERSION.SDK_INT
        // From API 31 on, scanning needs the runtime BLUETOOTH_SCAN permission, so that is checked
        // before any adapter work.
        if (sdkInt >= Build.VERSION_CODES.S) {
            val st = PermissionChecker.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.BLUETOOTH_SCAN
            )
            if(st) {
                // The adapter is fetched once and then reused; BluetoothManager.adapter can be
                // null, which the next check covers.
                if(bluetoothAdapter == null) {
                    val bluetoothManager =
                        activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    bluetoothAdapter = bluetoothManager.adapter
                }
                // A missing or disabled adapter just skips the scan, and this method does not try
                // to turn Bluetooth on.
                if(bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                    startScan(activity, true)
                }
            } else {
                // Both scan and connect permissions are requested with request code 1; the answer
                // arrives in the activity's permission callback, and this method starts no scan
                // itself on that path.
                ActivityCompat.requestPermissions(
                    activity, arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ), 1
                )
            }
        } else {
            // Below API 31 no runtime scan permission is checked here before the adapter is used.
            if(bluetoothAdapter == null) {
                val bluetoothManager =
                    activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                bluetoothAdapter = bluetoothManager.adapter
            }
            if(bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                startScan(activity, true)
            }
        }
    }

    /**
     * No scan is started on the calling thread: a BleScanTask carrying the context, this scanner
     * and the enable flag is posted through runOnLocationThread. checkAndStartScan always passes
     * true.
     */
    fun startScan(context: Context, enable: Boolean): Unit {
        AppUtils.runOnLocationThread(BleScanTask(
            context,
            this,
            enable
        ))
    }

    val beaconPushData: MediatorLiveData<BeaconPushData> get() = liveData.value
}
