/*
 * Lifecycle callback whose behaviour depends on kind. Kind 0 handles Bluetooth and beacon
 * scanning: onPause queues ScanResetTask kind 1, which sets autoScan to true after 600000 ms, and
 * onDestroy tries to enable the adapter and then clears autoScan. Kind 1 and the other kinds do
 * nothing on pause and start a GallaTro flow with the stored info on destroy.
 */
package com.fenveria.tsf.util;

import android.bluetooth.BluetoothAdapter;

import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImGallaTroActivity;
import com.fenveria.tsf.model.GallaTroInfo;
import com.fenveria.tsf.ui.gallatro.GallaTroFragment;

import java.util.concurrent.TimeUnit;

/**
 * The kind fixes the types: 0 is (BluetoothAdapter, BeaconScannerUtil), 1 is (ImGallaTroActivity,
 * GallaTroInfo), and others are (GallaTroFragment, GallaTroInfo). Mismatches throw
 * ClassCastException.
 */
public final class CompositeTask extends AppUtils {
    public final int kind;
    /**
     * Holds the adapter, activity or fragment, depending on kind.
     */
    public final Object target;
    /**
     * Holds the BeaconScannerUtil for kind 0, and a GallaTroInfo for the other kinds.
     */
    public final Object payload;

    public CompositeTask(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onPause() {
        switch (kind) {
            case 0: {
                TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
                // 600000 ms is ten minutes, after which autoScan is switched back on.
                AppUtils.runOnMiscDelayed(new ScanResetTask((BeaconScannerUtil) this.payload, 1), 600000L);
                break;
            }
            // Pausing does nothing for any kind other than 0.
            default: {
                // nothing
            }
        }
    }

    @Override
    public final void onDestroy() {
        switch (kind) {
            case 0: {
                Object adapter = this.target;
                Object util = this.payload;
                // A SecurityException from enable() is swallowed, so autoScan is still cleared
                // afterwards.
                try {
                    ((BluetoothAdapter) adapter).enable();
                } catch (SecurityException e) {
                    // enabling needs the connect permission on newer releases
                }
                ((BeaconScannerUtil) util).autoScan = false;
                break;
            }
            case 1: {
                int defaultValue = ImGallaTroActivity.defaultValue;
                ImGallaTroActivity activity = (ImGallaTroActivity) this.target;
                GallaTroInfo info = (GallaTroInfo) this.payload;
                // Kind 1 starts GallaTro through the activity. This happens on destroy, not on
                // pause.
                activity.startGallaTro(info);
                break;
            }
            default: {
                // Every kind other than 0 and 1 expects a GallaTroFragment target.
                GallaTroFragment fragment = (GallaTroFragment) this.target;
                GallaTroInfo info = (GallaTroInfo) this.payload;
                fragment.startGallaTro(info);
            }
        }

    }
}
