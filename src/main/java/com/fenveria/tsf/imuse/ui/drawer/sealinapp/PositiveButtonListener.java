package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import android.content.DialogInterface;

/**
 * The OK button of the stamp list's error dialog: it closes the dialog, and the dialog's dismiss
 * listener takes the screen back.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final int kind;

    public PositiveButtonListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
