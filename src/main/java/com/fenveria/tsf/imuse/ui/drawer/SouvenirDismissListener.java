/*
 * Dismiss listener for the souvenir screen that reads a default index from the activity's
 * companion and then calls onBackPressed(), so closing the dialog also navigates back.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import android.content.DialogInterface;

public final class SouvenirDismissListener implements DialogInterface.OnDismissListener {
        private final ImSouvenirActivity activity;

        public SouvenirDismissListener(ImSouvenirActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            int index = ImSouvenirActivity.Companion.getDefaultIndex();
            activity.onBackPressed();
        }
    }
