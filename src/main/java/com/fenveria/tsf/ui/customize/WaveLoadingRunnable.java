/*
 * Runs one of three actions on a WaveLoading view, chosen by the action code. Action 0 delegates
 * to Companion.animateWave. Action 1 stops animating, moves the view up by its own height and
 * fades it out, queuing action 2 as the fade's end action. Any other code only repeats that
 * placement and requests layout.
 */
package com.fenveria.tsf.ui.customize;

import android.view.ViewPropertyAnimator;

public final class WaveLoadingRunnable implements Runnable {
    public final int action;
    public final WaveLoading loading;

    public WaveLoadingRunnable(WaveLoading waveLoading, int action) {
        this.action = action;
        this.loading = waveLoading;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WaveLoading waveLoading = this.loading;
        switch (this.action) {
            case 0:
                WaveLoading.Companion.animateWave(waveLoading);
                return;
            case 1:
                waveLoading.setAnimating(false);
                waveLoading.setY(-waveLoading.getHeight());
                waveLoading.requestLayout();
                ViewPropertyAnimator alpha = waveLoading.animate().alpha(0.0f);
                alpha.withEndAction(new WaveLoadingRunnable(waveLoading, 2)).start();
                return;
            default:
                waveLoading.setY(-waveLoading.getHeight());
                waveLoading.requestLayout();
                return;
        }
    }
}
