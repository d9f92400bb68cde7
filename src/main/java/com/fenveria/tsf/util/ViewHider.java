/*
 * Sets the view to GONE in every mode, which hides it and frees its layout space; because it
 * touches a View it must run on that view's UI thread, for example through a Handler or View.post.
 */
package com.fenveria.tsf.util;

import android.view.View;

public final class ViewHider implements Runnable {
    public final int mode;
    public final View view;

    public ViewHider(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.GONE);
                return;
        }
    }
}
