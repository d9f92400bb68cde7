/*
 * Waits for the application's device id. While the id is empty, the runnable posts itself again
 * through AppUtils.runOnMiscWithDelay with delay 500; once the id is set, it calls
 * getScanResultsLiveData on the scanner.
 */
package com.fenveria.tsf.imuse.utils;

import com.fenveria.tsf.IMuseumApplication;
import com.fenveria.tsf.util.AppUtils;
import com.fenveria.tsf.util.BackgroundExecutor;

import java.util.concurrent.TimeUnit;

public final class ScanRetryRunnable implements Runnable {
    public final ImBeaconScannerUtil scanner;

    public ScanRetryRunnable(ImBeaconScannerUtil imBeaconScannerUtil) {
        this.scanner = imBeaconScannerUtil;
    }

    @Override
    public final void run() {
        // There is no retry limit; polling stops only when an id appears.
        if (IMuseumApplication.deviceId.length() <= 0) {
            // Retry until the device id is available
            TimeUnit delayUnit = BackgroundExecutor.keepAliveUnit;
            AppUtils.runOnMiscWithDelay(this, 500);
        } else {
            ImBeaconScannerUtil instance = ImBeaconScannerUtil.instance;
            this.scanner.getScanResultsLiveData();
        }
    }
}
