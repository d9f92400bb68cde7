package com.fenveria.tsf.imuse.utils

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.event.TaskDispatcher
import com.fenveria.tsf.util.AppUtils

/**
 * Hands each Bluetooth LE scan result to a background task: kind 0 for the museum hub's scanner
 * (ImBeaconScannerUtil), kind 1 for the main screen's (BeaconScannerUtil).
 */
class ScanResultCallback(val util: Any, val kind: Int) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        AppUtils.runOnMisc(TaskDispatcher(if (kind == 0) 13 else 16, result, util))
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        for (result in results) onScanResult(0, result)
    }

    /** Forgets the beacon addresses seen so far, so the next scan matches them afresh. */
    fun cleanBeaconTask() {
        when (kind) {
            0 -> (util as ImBeaconScannerUtil).scanResults.clear()
            else -> (util as com.fenveria.tsf.util.BeaconScannerUtil).scanResults.clear()
        }
    }
}
