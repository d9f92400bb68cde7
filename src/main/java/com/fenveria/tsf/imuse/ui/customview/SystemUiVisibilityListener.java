/*
 * Watches system UI visibility changes and reapplies a fixed set of visibility flags to the decor
 * view of the activity it holds.
 */
package com.fenveria.tsf.imuse.ui.customview;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private final YouTubePlayerActivity activity;

    public SystemUiVisibilityListener(YouTubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        int value = YouTubePlayerActivity.DEFAULT_ORIENTATION;
        // Zero means no visibility flags remain set, which is when the flags are put back.
        if (i == 0) {
            this.activity.getWindow().getDecorView().setSystemUiVisibility(1284);
        }
    }
}
