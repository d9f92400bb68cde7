/*
 * Holds back the beacon live-data fetch until a device id exists. The check runs on the misc
 * executor, so the wait never blocks the caller.
 */
package com.fenveria.tsf.util;

import java.util.concurrent.TimeUnit;

/**
 * Re-posts itself every 500 ms until AppGlobals.deviceId is non-empty, then calls getLiveData
 * once and stops.
 */
public final class BeaconScanPollTask implements Runnable {
    public final BeaconScannerUtil util;

    public BeaconScanPollTask(BeaconScannerUtil util) {
        this.util = util;
    }

    @Override
    public final void run() {
        String deviceId = AppGlobals.deviceId;
        // AppGlobals.deviceId is dereferenced directly, so it must be non-null. An empty string
        // counts as not ready.
        int length = deviceId.length();
        boolean hasDeviceId = false;
        if (length > 0) {
            hasDeviceId = true;
        }

        if (hasDeviceId) {
            BeaconScannerUtil instance = BeaconScannerUtil.instance;
            this.util.getLiveData();
        } else {
            TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
            // The same instance is posted again, so polling goes on with no retry limit until the
            // id appears.
            AppUtils.runOnMiscWithDelay(this, 500);
        }

    }
}
