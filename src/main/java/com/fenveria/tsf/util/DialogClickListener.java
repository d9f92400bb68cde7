/*
 * Handles a button click on an AlertDialog by dismissing it and notifying the AppUtils owner, with
 * mode choosing the owner method and the order. The owner may be null, in which case only the
 * dismiss happens.
 */
package com.fenveria.tsf.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * Modes 0 and 2 dismiss, then call onDestroy (the confirm action); mode 1 and every other value call onPause, then
 * dismiss.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final AppUtils owner;

    /**
     * Two constructors take the same three values in different parameter orders; both set every
     * field, so either can be used.
     */
    public DialogClickListener(AlertDialog alertDialog, AppUtils appUtils, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.owner = appUtils;
    }

    @Override
    public final void onClick(View v) {
        // Order matters: in the onDestroy branches the dialog is gone before the owner reacts,
        // while in the onPause branches the owner runs while the dialog is still showing.
        switch (mode) {
            case 0:
                {
                    dialog.dismiss();
                    if (owner != null) {
                        owner.onDestroy();
                    }
                    return;
                }
            case 1:
                {
                    if (owner != null) {
                        owner.onPause();
                    }
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    dialog.dismiss();
                    if (owner != null) {
                        owner.onDestroy();
                    }
                    return;
                }
            default:
                {
                    if (owner != null) {
                        owner.onPause();
                    }
                    dialog.dismiss();
                    return;
                }
        }
    }

    public DialogClickListener(AppUtils appUtils, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.owner = appUtils;
        this.dialog = alertDialog;
    }
}
