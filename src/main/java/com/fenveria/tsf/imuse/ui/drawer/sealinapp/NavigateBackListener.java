/*
 * Click listener keyed by an action code. Codes 0 to 3 return without any further step. Code 4 and
 * every code outside 0 to 4 show a notice dialog through DialogHelperKt, with notice_title as the
 * title and event_expired_message as the message.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import android.view.View;

import com.fenveria.tsf.R;
import com.fenveria.tsf.imuse.ui.view.ImGeofenceDetailActivity;
import com.fenveria.tsf.util.DialogHelperKt;

import adapters.BindingHolder;

public final class NavigateBackListener implements View.OnClickListener {
    public final int action;

    public NavigateBackListener(int action) {
        this.action = action;
    }

    private final void handleClick(View it) {

    }

    @Override
    public final void onClick(View view) {
        // Codes 1 and 2 break out of the switch, and nothing follows it, so they end the same way
        // as the early returns.
        switch (action) {
            case 0: {
                int DEFAULT_INDEX = StampRecordActivity.DEFAULT_INDEX;
                return;
            }
            case 1:
                break;
            case 2: {
                int DEFAULT_STATE = ImGeofenceDetailActivity.DEFAULT_STATE;
                break;
            }
            case 3: {
                int VIEW_TYPE = BindingHolder.VIEW_TYPE;
                return;
            }
            case 4: {
                int titleRes = R.string.notice_title;
                int messageRes = R.string.event_expired_message;
                DialogHelperKt.showDialogWithContext(0, titleRes, messageRes, null);
                return;
            }
            // Negative codes such as -1 also land here, so they show the same expired-event notice
            // as code 4.
            default: {
                int titleRes = R.string.notice_title;
                int messageRes = R.string.event_expired_message;
                DialogHelperKt.showDialogWithContext(0, titleRes, messageRes, null);
                return;
            }
        }
    }
}
