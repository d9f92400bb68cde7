/*
 * Runs BLE scanning as an on/off cycle that reschedules itself. A mode-0 task starts or stops
 * scanning with the scanner's scanCallback, according to start. Once an LE scanner is available,
 * it also schedules a mode-1 or mode-2 task on the location thread after a delay of 5000, and that
 * task posts a new mode-0 task with start inverted. Every task in a chain reads and lazily fills
 * the leScanner field of the same ImBeaconScannerUtil.
 */
package com.fenveria.tsf.imuse.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.fenveria.tsf.util.AppUtils;
import com.fenveria.tsf.util.BackgroundExecutor;

import java.util.concurrent.TimeUnit;

public final class ScanToggleTask implements kotlin.jvm.functions.Function0<Object> {
    public final Activity activity;
    public final int mode;
    public final ImBeaconScannerUtil scanner;
    public final boolean start;

    public ScanToggleTask(ImBeaconScannerUtil imBeaconScannerUtil, boolean start, Activity activity, int mode) {
        this.mode = mode;
        this.scanner = imBeaconScannerUtil;
        this.start = start;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        Activity activity = this.activity;
        ImBeaconScannerUtil imBeaconScannerUtil = this.scanner;
        boolean start = this.start;
        switch (this.mode) {
            case 0:
                // From API 31, scanning needs the BLUETOOTH_SCAN permission to be granted; without
                // it nothing runs and nothing is scheduled, which ends the cycle.
                if (Build.VERSION.SDK_INT >= 31) {
                    ImBeaconScannerUtil instance = ImBeaconScannerUtil.instance;
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_SCAN") == 0) {
                        // leScanner is fetched once and kept on the shared scanner; with no
                        // adapter it stays null and the cycle stops here.
                        if (imBeaconScannerUtil.leScanner == null) {
                            BluetoothAdapter bluetoothAdapter = imBeaconScannerUtil.bluetoothAdapter;
                            imBeaconScannerUtil.leScanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
                        }
                        BluetoothLeScanner bluetoothLeScanner = imBeaconScannerUtil.leScanner;
                        if (bluetoothLeScanner != null) {
                            TimeUnit delayUnit = BackgroundExecutor.keepAliveUnit;
                            // Scheduling comes before the enabled check, so the cycle keeps
                            // turning while Bluetooth is off and scanning picks up on a later
                            // start turn.
                            AppUtils.runOnLocationThreadDelayed(new ScanToggleTask(imBeaconScannerUtil, start, activity, 1), 5000);
                            BluetoothAdapter bluetoothAdapter2 = imBeaconScannerUtil.bluetoothAdapter;
                            if (bluetoothAdapter2 != null && bluetoothAdapter2.isEnabled()) {
                                ScanResultCallback scanResultCallback = imBeaconScannerUtil.scanCallback;
                                if (start) {
                                    bluetoothLeScanner.startScan(scanResultCallback);
                                } else {
                                    bluetoothLeScanner.stopScan(scanResultCallback);
                                }
                            }
                        }
                    }
                } else {
                    // Below API 31 no permission is checked; otherwise the steps match the branch
                    // above, scheduling mode 2 instead of mode 1.
                    if (imBeaconScannerUtil.leScanner == null) {
                        BluetoothAdapter bluetoothAdapter3 = imBeaconScannerUtil.bluetoothAdapter;
                        imBeaconScannerUtil.leScanner = bluetoothAdapter3 != null ? bluetoothAdapter3.getBluetoothLeScanner() : null;
                    }
                    BluetoothLeScanner bluetoothLeScanner2 = imBeaconScannerUtil.leScanner;
                    if (bluetoothLeScanner2 != null) {
                        TimeUnit delayUnit = BackgroundExecutor.keepAliveUnit;
                        AppUtils.runOnLocationThreadDelayed(new ScanToggleTask(imBeaconScannerUtil, start, activity, 2), 5000);
                        BluetoothAdapter bluetoothAdapter4 = imBeaconScannerUtil.bluetoothAdapter;
                        if (bluetoothAdapter4 != null && bluetoothAdapter4.isEnabled()) {
                            ScanResultCallback scanResultCallback2 = imBeaconScannerUtil.scanCallback;
                            if (start) {
                                bluetoothLeScanner2.startScan(scanResultCallback2);
                            } else {
                                bluetoothLeScanner2.stopScan(scanResultCallback2);
                            }
                        }
                    }
                }
                return result;
            case 1:
                // Runs the toggle again in the opposite direction
                ImBeaconScannerUtil instance2 = ImBeaconScannerUtil.instance;
                TimeUnit delayUnit2 = BackgroundExecutor.keepAliveUnit;
                // E.g. a start=true task starts scanning; after the delay this posts a start=false
                // task, which stops it and schedules the next turn that starts it again.
                AppUtils.runOnLocationThread(new ScanToggleTask(activity, imBeaconScannerUtil, !start));
                return result;
            default:
                ImBeaconScannerUtil instance3 = ImBeaconScannerUtil.instance;
                TimeUnit delayUnit3 = BackgroundExecutor.keepAliveUnit;
                // Mode 2 does the same as mode 1.
                AppUtils.runOnLocationThread(new ScanToggleTask(activity, imBeaconScannerUtil, !start));
                return result;
        }
    }

    /**
     * Builds the mode-0 task that does the actual start or stop; modes 1 and 2 post it.
     */
    public ScanToggleTask(Activity activity, ImBeaconScannerUtil imBeaconScannerUtil, boolean start) {
        this.mode = 0;
        this.activity = activity;
        this.scanner = imBeaconScannerUtil;
        this.start = start;
    }
}
