/*
 * On any dismissal of a dialog, clears the shared AppUtils.ready flag and then calls onStart on
 * the owner if one was given. Both mode branches do the same thing, so mode has no effect on
 * behavior.
 */
package com.fenveria.tsf.util;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final AppUtils owner;

    public DialogDismissListener(AppUtils appUtils, int mode) {
        this.mode = mode;
        this.owner = appUtils;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                {
                    AppUtils.ready = false;
                    if (owner != null) {
                        owner.onStart();
                    }
                    return;
                }
            default:
                {
                    AppUtils.ready = false;
                    if (owner != null) {
                        owner.onStart();
                    }
                    return;
                }
        }
    }
}
