/*
 * Starts or stops a BLE scan on a BeaconScannerUtil, then about 5000 ms later on the location
 * thread asks for the opposite state. Kind 0 does the toggle: it caches the adapter's LE scanner
 * in scannerUtil.leScanner, posts a copy of itself with kind 1 (API 31+) or kind 2 (older), and
 * then starts or stops scanCallback. Kinds 1 and 2 call startScan with the flag negated, so each
 * request is reversed later. invoke returns Unit so the object can serve as a Kotlin Function0.
 */
package com.fenveria.tsf.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.fenveria.tsf.imuse.utils.ScanResultCallback;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BleScanTask implements Function0 {
    /**
     * 0 performs the toggle. 1 and any other value only run the delayed reversal.
     */
    public final int kind;
    public final Context context;
    public final BeaconScannerUtil scanner;
    /**
     * True means start in kind 0. The follow-up kinds pass its negation to startScan.
     */
    public final boolean enable;

    /**
     * Always builds the toggle, with kind 0.
     */
    public BleScanTask(Context context, BeaconScannerUtil scanner, boolean enable) {
        this.kind = 0;
        this.context = context;
        this.scanner = scanner;
        this.enable = enable;
    }

    /**
     * Used for the follow-ups. The argument order differs from the other constructor, and the kind
     * comes last.
     */
    public BleScanTask(BeaconScannerUtil util, boolean enable, Context context, int type) {
        this.kind = type;
        this.scanner = util;
        this.enable = enable;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final Context pContext = context;
        final BeaconScannerUtil scannerUtil = scanner;
        final boolean scanFlag = enable;

        switch (kind) {
            case 0: {
                // From API 31 scanning needs BLUETOOTH_SCAN. If checkSelfPermission returns
                // anything other than 0 (PERMISSION_GRANTED), nothing happens and no follow-up is
                // scheduled.
                if (Build.VERSION.SDK_INT >= 31) {
                    BeaconScannerUtil instance = BeaconScannerUtil.instance;
                    if (ContextCompat.checkSelfPermission(pContext, "android.permission.BLUETOOTH_SCAN") == 0) {
                        // 掃描器尚未取得時由藍牙轉接器建立
                        if (scannerUtil.leScanner == null) {
                            final BluetoothAdapter adapter = scannerUtil.bluetoothAdapter;
                            // A null adapter leaves leScanner null, which skips both the follow-up
                            // and the scan call below.
                            scannerUtil.leScanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
                        }
                        final BluetoothLeScanner bluetoothLeScanner = scannerUtil.leScanner;
                        if (bluetoothLeScanner != null) {
                            TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
                            // The reversal is queued before the adapter-enabled check, so it fires
                            // even when Bluetooth is off and no scan was touched.
                            AppUtils.runOnLocationThreadDelayed(
                                    new BleScanTask(scannerUtil, scanFlag, pContext, 1),
                                    5000
                            );
                            final BluetoothAdapter bluetoothAdapter = scannerUtil.bluetoothAdapter;
                            // A disabled adapter turns this run into a no-op, apart from the
                            // reversal already queued.
                            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                                final ScanResultCallback callback = scannerUtil.scanCallback;
                                // Example: enable=true starts scanCallback now, and about 5000 ms
                                // later kind 1 calls startScan(context, false).
                                if (scanFlag) {
                                    bluetoothLeScanner.startScan(callback);
                                } else {
                                    bluetoothLeScanner.stopScan(callback);
                                }
                            }
                        }
                    }
                } else {
                    // Below API 31 no runtime scan permission is checked. Otherwise this mirrors
                    // the branch above, except that the follow-up gets kind 2.
                    if (scannerUtil.leScanner == null) {
                        final BluetoothAdapter adapter = scannerUtil.bluetoothAdapter;
                        scannerUtil.leScanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
                    }
                    final BluetoothLeScanner bluetoothLeScanner = scannerUtil.leScanner;
                    if (bluetoothLeScanner != null) {
                        TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
                        AppUtils.runOnLocationThreadDelayed(
                                new BleScanTask(scannerUtil, scanFlag, pContext, 2),
                                5000
                        );
                        final BluetoothAdapter bluetoothAdapter = scannerUtil.bluetoothAdapter;
                        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                            final ScanResultCallback callback = scannerUtil.scanCallback;
                            if (scanFlag) {
                                bluetoothLeScanner.startScan(callback);
                            } else {
                                bluetoothLeScanner.stopScan(callback);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                BeaconScannerUtil instance = BeaconScannerUtil.instance;
                // Negating the flag turns the earlier request around. startScan gets the same
                // context that the toggle used.
                scannerUtil.startScan(
                        pContext,
                        !scanFlag
                );
                break;
            }
            default: {
                // Same work as kind 1. Kind 2 lands here, and so would any unknown kind.
                BeaconScannerUtil instance = BeaconScannerUtil.instance;
                scannerUtil.startScan(
                        pContext,
                        !scanFlag
                );
            }
        }

        return unit;
    }
}
