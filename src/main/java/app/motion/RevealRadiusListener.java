/*
 * Animator listener for a circular-reveal widget whose behavior depends on mode. With mode 0 it
 * leaves the start alone and, at the end, widens the reveal to cover the whole view. With mode 1
 * it builds the reveal cache at the start and destroys it at the end.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public final class RevealRadiusListener extends AnimatorListenerAdapter {
    public final int mode;
    public final CircularRevealWidget revealView;

    public RevealRadiusListener(CircularRevealWidget revealView, int mode) {
        super();
        this.mode = mode;
        this.revealView = revealView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                CircularRevealWidget view = revealView;
                RevealInfo info = view.getRevealInfo();
                // Float.MAX_VALUE is larger than any view's diagonal, so the circle clips nothing
                // and the whole view stays revealed.
                info.radius = Float.MAX_VALUE;
                view.setRevealInfo(info);
                return;
            }
            default:
                revealView.destroyCircularRevealCache();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 1:
                revealView.buildCircularRevealCache();
                return;
            default:
                super.onAnimationStart(animation);
        }
    }
}
