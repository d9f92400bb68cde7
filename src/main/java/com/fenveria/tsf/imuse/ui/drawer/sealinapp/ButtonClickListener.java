/*
 * Click listener whose action code decides how a StampListActivity is closed: action 0 only sends
 * a back press, and every other value first sets result -1 and then sends the back press.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final StampListActivity activity;

    public ButtonClickListener(StampListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // action selects which of the shared click behaviours runs.
    @Override
    public final void onClick(View it) {
        StampListActivity activity = this.activity;
        // Case 1 and the default run the same steps, so action 5 behaves exactly like action 1.
        switch (action) {
            case 0: {
                int CANCEL_BUTTON_INDEX = StampListActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                return;
            }
            case 1: {
                int CANCEL_BUTTON_INDEX = StampListActivity.DEFAULT_FLAG;
                // The result is set before onBackPressed so it is already recorded when the back
                // press is handled; -1 is the value of Activity.RESULT_OK.
                activity.setResult(-1);
                activity.onBackPressed();
                return;
            }
            default: {
                int CANCEL_BUTTON_INDEX = StampListActivity.DEFAULT_FLAG;
                activity.setResult(-1);
                activity.onBackPressed();
                return;
            }
        }
    }
}
