/*
 * Click handler for a maintenance dialog that calls exitApp() on it whatever mode it was built
 * with; mode 0 and every other value take the same action.
 */
package com.fenveria.tsf.imuse.ui.dialog;

import android.view.View;

public final class MaintenanceClickListener implements View.OnClickListener {
    private final int mode;

    private final MaintenanceDialog dialog;

    public MaintenanceClickListener(MaintenanceDialog _dialog, int mode) {
        this.mode = mode;
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:{
                dialog.exitApp();
                return;
            }

            default:
                dialog.exitApp();
        }
    }
}
