/*
 * Starts Bluetooth LE beacon scanning for the home screen and holds the scan state that the scan
 * callback and observers share. startBeaconScan checks the device feature and, on newer Android,
 * the scan permission, then caches the adapter and hands a ScanToggleTask to the misc thread. Scan
 * results flow through scanCallback into the LiveData fields, and the companion LiveData and
 * instance are shared by every caller.
 */
package com.fenveria.tsf.imuse.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import com.google.android.material.internal.PermissionRequests
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.imuse.ui.LazyValueFactory
import com.fenveria.tsf.model.BeaconPowerRecord
import com.fenveria.tsf.model.BeaconPushData
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.AppUtils

class ImBeaconScannerUtil : LifecycleObserver {

    var powerRecord: BeaconPowerRecord? = null
    var scannedBeacons: ArrayList<Any>? = null
    /**
     * Both keys and values are nullable, so one null key can hold an entry.
     */
    val beaconMap = hashMapOf<String?, ScanResult?>()
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField var leScanner: BluetoothLeScanner? = null

    val scanResultsLiveData by lazy { MediatorLiveData<List<ScanResult>>() }
    @JvmField val scanCallback = ScanResultCallback(this, 0)
    // Reading it first sends the get_beacon request that fills it.
    val beaconPushData by lazy { LazyValueFactory(24).invoke() as MediatorLiveData<BeaconPushData> }
    lateinit var localBeaconPushData: ArrayList<Push>
    // address -> minor of the first iBeacon frame matched from it
    val scanResults = HashMap<String, Int?>()

    fun startBeaconScan(mActivity: HomeActivity) {
        if (!mActivity.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
            return
        }
        // API 31 and later need the runtime BLUETOOTH_SCAN grant, and a checkSelfPermission result
        // of 0 means granted. Without it the permissions are requested and this call ends without
        // scanning, so it must be called again after the user grants them.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ContextCompat.checkSelfPermission(mActivity, "android.permission.BLUETOOTH_SCAN") == 0) {
                // The adapter is fetched once and cached; an absent or disabled adapter makes the
                // call return without scanning.
                if (bluetoothAdapter == null) {
                    bluetoothAdapter = (mActivity.getSystemService("bluetooth") as BluetoothManager).adapter
                }
                val adapter = bluetoothAdapter
                if (adapter != null && adapter.isEnabled) {
                    AppUtils.runOnMisc(ScanToggleTask(this, true, mActivity, 0))
                }
            } else {
                PermissionRequests.requestHomeScanPermissions(
                    mActivity,
                    arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                )
            }
        } else {
            if (bluetoothAdapter == null) {
                bluetoothAdapter = (mActivity.getSystemService("bluetooth") as BluetoothManager).adapter
            }
            val adapter = bluetoothAdapter
            if (adapter != null && adapter.isEnabled) {
                AppUtils.runOnMisc(ScanToggleTask(this, true, mActivity, 0))
            }
        }
    }

    companion object {
        val nearbyBeaconsLiveData by lazy { MediatorLiveData<List<ScanResult>>() }
        val beaconUpdateLiveData by lazy { MediatorLiveData<List<ScanResult>>() }
        @JvmField var instance: ImBeaconScannerUtil? = null
        /**
         * These two are Lazy objects, not delegated properties, so callers read them through
         * .value; each starts with an empty list.
         */
        val pushLiveData = lazy { MediatorLiveData<ArrayList<String>>(ArrayList()) }
        val resultLiveData = lazy { MediatorLiveData<ArrayList<String>>(ArrayList()) }
    }

}
