/*
 * Kotlin no-argument function that switches automatic beacon scanning back on by setting autoScan
 * on its BeaconScannerUtil. Kind 0 and all other kinds do the same thing, and the pause handlers
 * queue it ten minutes ahead.
 */
package com.fenveria.tsf.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanResetTask implements Function0 {
    public final int kind;
    public final BeaconScannerUtil util;

    public ScanResetTask(BeaconScannerUtil util, int type) {
        this.kind = type;
        this.util = util;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                util.autoScan = true;
                return Unit.INSTANCE;
            default:
                util.autoScan = true;
                return Unit.INSTANCE;
        }
    }
}
