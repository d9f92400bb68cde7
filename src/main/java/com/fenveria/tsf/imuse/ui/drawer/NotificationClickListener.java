/*
 * Click handler for the notification screen: mode 0 asks the activity to confirm deletion through
 * askForDelete(), and any other mode navigates back.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import android.view.View;

public final class NotificationClickListener implements View.OnClickListener {
    private final ImNotificationActivity activity;
    private final int mode;

    public NotificationClickListener(ImNotificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:{
                int value = ImNotificationActivity.DEFAULT_MODE;
                activity.askForDelete();
                return;
            }

            // Every mode except 0, including negatives, lands here.
            default: {
                int value = ImNotificationActivity.DEFAULT_MODE;
                activity.onBackPressed();
            }
        }
    }
}
