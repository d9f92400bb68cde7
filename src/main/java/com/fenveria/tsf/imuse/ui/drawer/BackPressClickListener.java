/*
 * Dialog button handler that triggers back navigation on its activity: modes 0 to 2 treat it as an
 * ImMemberActivity, and any other mode as a StampQRCodeListActivity.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class BackPressClickListener implements DialogInterface.OnClickListener {
        private final int mode;
        private final AppCompatActivity activity;

        public BackPressClickListener(AppCompatActivity activity, int mode) {
            this.mode = mode;
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The cast in each branch needs the activity passed to the constructor to be of that
            // branch's class; otherwise the click throws ClassCastException.
            switch (mode) {
                case 0:{
                    int value = ImMemberActivity.DEFAULT_STATE;
                    ((ImMemberActivity)activity).onBackPressed();
                    return;
                }
                case 1:{
                    int value = ImMemberActivity.DEFAULT_STATE;
                    ((ImMemberActivity)activity).onBackPressed();
                    return;
                }
                case 2:{
                    int value = ImMemberActivity.DEFAULT_STATE;
                    ((ImMemberActivity)activity).onBackPressed();
                    return;
                }
                // Reached for every mode outside 0 to 2, such as 3 or -1.
                default: {
                    int value = StampQRCodeListActivity.DEFAULT_POSITION;
                    ((StampQRCodeListActivity)activity).onBackPressed();
                }
            }
        }
    }
