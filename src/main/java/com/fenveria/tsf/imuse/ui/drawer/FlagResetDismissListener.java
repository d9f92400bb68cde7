/*
 * Dismiss listener that clears one static flag, chosen by a mode number, when a dialog closes.
 * onDismiss delegates to handleDismiss, which switches on the mode fixed at construction; the
 * dialog argument is passed along but not read.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import android.content.DialogInterface;

import com.fenveria.tsf.ActionTask;
import com.fenveria.tsf.util.AppUtils;

public final class FlagResetDismissListener implements DialogInterface.OnDismissListener {
    private void handleDismiss(DialogInterface dialog){
        // Mode 1 sets kotlin.collections.DialogFlag.showing to false, and modes 2 to 8 set AppUtils.ready to
        // false. Mode 0 and values outside 0 to 8 change no flag.
        switch(mode){
            case 0:{
                int index = ImSouvenirActivity.Companion.getDefaultIndex();
                break;
            }
            case 1:{
                kotlin.collections.DialogFlag.showing = false;
                break;
            }
            case 2:{
                AppUtils.ready = false;
                break;
            }
            case 3:{
                AppUtils.ready = false;
                break;
            }
            case 4:{
                AppUtils.ready = false;
                break;
            }
            case 5:{
                AppUtils.ready = false;
                break;
            }
            case 6:{
                AppUtils.ready = false;
                break;
            }
            case 7:{
                AppUtils.ready = false;
                break;
            }
            case 8:{
                AppUtils.ready = false;
                break;
            }
        }
    }

    /**
     * Set once by a constructor and read on every dismiss.
     */
    private final int mode;

    /**
     * Ignores its argument and always uses mode 7, so a dismiss clears AppUtils.ready.
     */
    public FlagResetDismissListener(ActionTask ac) {
        this.mode = 7;
    }

    /**
     * Lets callers pick the mode directly; for example mode 3 makes every later dismiss set
     * AppUtils.ready to false.
     */
    public FlagResetDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        handleDismiss(dialog);
    }
}
