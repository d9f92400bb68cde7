/*
 * Dismiss listener whose action code decides both how the stored owner object is cast and what
 * runs once the dialog closes. Action 0 sends a back press to a StampListActivity, and action 1
 * only clears AppUtils.ready. Actions 2 and 4 call onStart on a FragmentStepTask, while 3 and any
 * other value call it on a MapNavigationTask; each of these then clears ready.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import android.content.DialogInterface;

import app.map.MapNavigationTask;
import com.fenveria.tsf.imuse.ui.tab.FragmentStepTask;
import com.fenveria.tsf.util.AppUtils;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object activity;

    public DismissListener(Object activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // action selects the owner type and what to run once the dialog is gone.
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Object activity = this.activity;
        // The owner must be of the type its action expects; a StampListActivity passed with action
        // 3, for example, throws ClassCastException on dismiss.
        switch (action) {
            case 0: {
                int CANCEL_BUTTON_INDEX = StampListActivity.DEFAULT_FLAG;
                ((StampListActivity) activity).onBackPressed();
                return;
            }
            case 1: {
                AppUtils.ready = false;
                return;
            }
            case 2: {
                ((FragmentStepTask) activity).onStart();
                // ready is cleared only after onStart returns, so onStart still sees the earlier
                // value.
                AppUtils.ready = false;
                return;
            }
            case 3: {
                ((MapNavigationTask) activity).onStart();
                AppUtils.ready = false;
                return;
            }
            case 4: {
                ((FragmentStepTask) activity).onStart();
                AppUtils.ready = false;
                return;
            }
            default: {
                ((MapNavigationTask) activity).onStart();
                AppUtils.ready = false;
                return;
            }
        }

    }
}
