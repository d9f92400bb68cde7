/*
 * Dialog cancel listener whose onCancel does nothing, so cancelling runs no extra action.
 */
package com.fenveria.tsf.imuse.utils;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
