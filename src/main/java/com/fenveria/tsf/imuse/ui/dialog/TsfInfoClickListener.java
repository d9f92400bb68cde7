/*
 * Click handler for an info dialog: mode 0 opens the URL stored under the "url" argument in a
 * viewing activity, and any other mode dismisses the dialog.
 */
package com.fenveria.tsf.imuse.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public final class TsfInfoClickListener implements View.OnClickListener {
        private final int switching_field;

        private final TsfInfoDialog dialog;

        public TsfInfoClickListener(TsfInfoDialog _dialog, int sw) {
            this.switching_field = sw;
            this.dialog = _dialog;
        }

        @Override
        public void onClick(View v) {
            switch (switching_field) {
                case 0:{
                    String url = null;
                    // If reading the argument, parsing it or starting the activity throws, for
                    // example when no app can handle the intent, the dialog is dismissed instead.
                    try {
                        Bundle args = dialog.getArguments();
                        if (args != null) {
                            url = args.getString("url");
                        }
                        dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ex) {
                        dialog.dismiss();
                    }
                    return;
                }

                default:
                    dialog.dismiss();
            }
        }
    }
