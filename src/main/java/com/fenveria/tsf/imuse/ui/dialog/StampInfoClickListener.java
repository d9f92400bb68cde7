/*
 * Click handler that dismisses a stamp name info dialog; the mode passed to the constructor
 * selects a branch, but mode 0 and every other value both call dismiss().
 */
package com.fenveria.tsf.imuse.ui.dialog;

import android.view.View;

public final class StampInfoClickListener implements View.OnClickListener {
        private final int switching_field;

        private final StampNameInputInfoDialog dialog;

        public StampInfoClickListener(StampNameInputInfoDialog _dialog, int sw) {
            this.switching_field = sw;
            this.dialog = _dialog;
        }

        @Override
        public void onClick(View v) {
            switch (switching_field) {
                case 0:{
                    dialog.dismiss();
                    return;
                }

                default:
                    dialog.dismiss();
            }
        }
    }
