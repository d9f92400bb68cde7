/*
 * Shows a drawable over a circular-reveal widget only for the length of one animation: the overlay
 * is installed when the animation starts and removed when it ends.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealOverlayListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;
    public final Drawable overlay;

    public CircularRevealOverlayListener(CircularRevealWidget circularRevealView, Drawable overlayDrawable) {
        super();
        revealView = circularRevealView;
        overlay = overlayDrawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Null removes the overlay; Animator also calls onAnimationEnd after a cancel, so the
        // overlay does not stay behind.
        revealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        revealView.setCircularRevealOverlayDrawable(this.overlay);
    }
}
