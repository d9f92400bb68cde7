/*
 * A dialog button listener sharing one class across dialogs, chosen by the index given at
 * construction. Every index other than 4, including unknown ones, returns without acting on the
 * click.
 */
package com.fenveria.tsf.imuse.ui;

import android.content.DialogInterface;

// Each index belongs to a different dialog; only index 4 dismisses explicitly.
public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int index;

   public DialogClickListener(int index) {
      this.index = index;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.index) {
         case 0:
            return;
         case 1:
            return;
         case 2:
            return;
         case 3:
            return;
         case 4:
            // Dismisses no matter which button, given as which, was pressed.
            dialog.dismiss();
            return;
         default:
            return;
      }
   }
}
