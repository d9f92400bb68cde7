/*
 * Click handler that performs back navigation on one of three activity types chosen by mode: 0 for
 * ImuseHouseInfoActivity, 1 for QAListActivity and any other value for StampQRCodeScanActivity.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class NavigateBackListener implements View.OnClickListener {

        private final AppCompatActivity activity;
        private final int mode;

        public NavigateBackListener(AppCompatActivity activity, int mode) {
            this.mode = mode;
            this.activity = activity;
        }


        @Override
        public void onClick(View v) {
            // Each cast requires the constructor's activity to match the mode; otherwise the click
            // throws ClassCastException.
            switch (mode) {
                case 0:{
                    int value = ImuseHouseInfoActivity.INITIAL_VALUE;
                    ((ImuseHouseInfoActivity)activity).onBackPressed();
                    return;
                }
                case 1:{
                    int value = QAListActivity.INITIAL_VALUE;
                    ((QAListActivity)activity).onBackPressed();
                    return;
                }

                // This branch goes through the back-press dispatcher, so callbacks registered on
                // it run before the default back behavior.
                default: {
                    int value = StampQRCodeScanActivity.DEFAULT_VALUE;
                    ((StampQRCodeScanActivity)activity).getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }

    }
