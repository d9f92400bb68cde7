/*
 * Click listener that dismisses its AlertDialog. No case of the mode switch does anything else, so
 * every click, whatever the mode, only calls dismiss.
 */
package com.fenveria.tsf.imuse.utils;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    /**
     * The dialog must be non-null, because onClick calls dismiss on it without a check.
     */
    public DialogDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    public DialogDismissListener(Object owner, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
