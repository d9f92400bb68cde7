/*
 * Lifecycle hooks through AppUtils: after a pause they restore automatic beacon scanning, and on
 * teardown they try to turn Bluetooth back on.
 */
package com.fenveria.tsf.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

/**
 * onPause queues autoScan back on after 600000 ms. onDestroy enables the adapter below API 31,
 * or from API 31 only if BLUETOOTH_CONNECT is granted.
 */
public final class BluetoothEnableTask extends AppUtils {
    public final Activity activity3;
    public final BluetoothAdapter adapter;
    public final BeaconScannerUtil beaconUtil;

    public BluetoothEnableTask(Activity activity3, BluetoothAdapter adapter, BeaconScannerUtil beaconUtil){
        this.activity3 = activity3;
        this.adapter = adapter;
        this.beaconUtil = beaconUtil;
    }
    // 10分鐘後還原beacon自動scan,沒有要啟動adapter
    @Override
    public final void onPause() {
        TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
        // 10 * 60 * 1000 = 600000 ms, computed in long. ScanResetTask kind 0 only sets autoScan to
        // true.
        AppUtils.runOnMiscDelayed(new ScanResetTask(this.beaconUtil, 0), (long) 10 * (long) 60 * 1000);
    }

    @Override
    public final void onDestroy() {
        if (Build.VERSION.SDK_INT < 31
                || ContextCompat.checkSelfPermission(activity3, "android.permission.BLUETOOTH_CONNECT") == 0) {
            // adapter must be non-null here, or onDestroy throws.
            this.adapter.enable();
        }

        // Cleared whether or not the enable call ran. A reset still queued by onPause can set it
        // back to true later.
        this.beaconUtil.autoScan = false;
    }
}
