/*
 * Click handler that closes an AlertDialog; each of modes 0, 1 and 2 and the default branch read a
 * static value from an activity class and then call dismiss(), so every mode ends with the dialog
 * closed.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDialogClickListener implements View.OnClickListener {
        private final int mode;

        private final AlertDialog dialog;

        public AlertDialogClickListener(AlertDialog _dialog, int mode) {
            this.mode = mode;
            this.dialog = _dialog;
        }

        @Override
        public void onClick(View v) {
            switch (mode) {
                case 0:{
                    int value = ImLoginActivity.NONE;
                    dialog.dismiss();
                    return;
                }
                case 1:{
                    int value = ImMemberActivity.DEFAULT_STATE;
                    dialog.dismiss();
                    return;
                }
                case 2:{
                    int value = ImMemberActivity.DEFAULT_STATE;
                    dialog.dismiss();
                    return;
                }
                // Covers every mode other than 0, 1 and 2, including negative values.
                default: {
                    int value = ImSouvenirActivity.Companion.getDefaultIndex();
                    dialog.dismiss();
                }
            }
        }
    }
