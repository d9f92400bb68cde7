/*
 * When a dialog is cancelled, for example by the back key or a touch outside, calls onPause on the
 * AppUtils owner if one was given. Both mode branches behave the same, so mode does not change the
 * outcome.
 */
package com.fenveria.tsf.util;

import android.content.DialogInterface;

public final class PauseOnCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final AppUtils owner;

    public PauseOnCancelListener(AppUtils appUtils, int mode) {
        this.mode = mode;
        this.owner = appUtils;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                {
                    if (owner != null) {
                        owner.onPause();
                    }
                    return;
                }
            default:
                {
                    if (owner != null) {
                        owner.onPause();
                    }
                    return;
                }
        }
    }
}
