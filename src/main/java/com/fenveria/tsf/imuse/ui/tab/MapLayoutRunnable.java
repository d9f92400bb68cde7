/*
 * Waits for a view to report a non-zero measured height by re-posting itself, then acts once. With
 * kind 0 it passes the fragment root's height to a main-thread action. Any other kind places the
 * search panel just above the screen and makes it visible.
 */
package com.fenveria.tsf.imuse.ui.tab;

import android.view.View;

import com.fenveria.tsf.util.AppUtils;
import com.fenveria.tsf.util.BackgroundExecutor;

import java.util.concurrent.TimeUnit;

public final class MapLayoutRunnable implements Runnable {
    public final int kind;
    public final ImGoogleMapFragment fragment;

    public MapLayoutRunnable(ImGoogleMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImGoogleMapFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int measuredHeight = fragment.getBinding().getRoot().getMeasuredHeight();
                // A height of 0 means layout has not measured the view. Retries have no count
                // limit, so polling repeats every 50 ms for as long as the height stays 0.
                if (measuredHeight > 0) {
                    // Reading the field makes sure the executor class is initialized.
                    TimeUnit unit = BackgroundExecutor.keepAliveUnit;
                    AppUtils.runOnMainThread(new FragmentActionLambda(fragment, measuredHeight, 0));
                } else {
                    TimeUnit unit = BackgroundExecutor.keepAliveUnit;
                    // Layout not measured yet, try again shortly.
                    AppUtils.postDelayed(this, 50);
                }
                return;
            }
            default: {
                View topPanel = fragment.getBinding().headerBinding.search.getRoot();
                if (topPanel.getMeasuredHeight() > 0) {
                    // Hide the panel above the screen before showing it.
                    topPanel.setY(-(float) topPanel.getMeasuredHeight());
                    topPanel.setVisibility(0);
                } else {
                    TimeUnit unit = BackgroundExecutor.keepAliveUnit;
                    // This retry is posted without a delay, unlike the 50 ms retry of kind 0.
                    AppUtils.post(this);
                }
                return;
            }
        }
    }
}
