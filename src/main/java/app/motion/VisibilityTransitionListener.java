/*
 * Animator listener with two modes chosen by which constructor runs, reusing two Object fields
 * whose casts depend on the mode. Mode 0 cross-swaps two views: showing makes the first visible
 * and hides the second at start, and hiding does the reverse at end. Mode 1 tracks a
 * StateAnimator, recording the running animator and a state code at start and clearing both at end
 * before notifying an optional callback.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import adapters.ImageLoadCallback;

import fab.AnimationCallback;
import fab.StateAnimator;

public final class VisibilityTransitionListener extends AnimatorListenerAdapter {
    public final boolean show;
    /**
     * In mode 0 this holds the second view; in mode 1 it holds the StateAnimator.
     */
    public final Object secondTarget;
    /**
     * In mode 0 this holds the first view; in mode 1 it holds an ImageLoadCallback that may be
     * null.
     */
    public final Object firstTarget;
    public final int mode;

    public VisibilityTransitionListener(boolean isShow, View fabAsView, View targetAsView) {
        super();
        mode = 0;
        show = isShow;
        firstTarget = fabAsView;
        secondTarget = targetAsView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                if (!show) {
                    ((View) firstTarget).setVisibility(4);
                    // The second view gets its alpha reset as well as its visibility, because the
                    // show path zeroes that alpha.
                    View target = (View) secondTarget;
                    target.setAlpha(1.0F);
                    target.setVisibility(0);
                }
                return;
            }
            default: {
                StateAnimator stateAnimator = (StateAnimator) secondTarget;
                stateAnimator.animState = 0;
                // Animator also calls onAnimationEnd after a cancel, so the animator reference is
                // cleared either way.
                stateAnimator.currentAnimator = null;
                ImageLoadCallback callback = (ImageLoadCallback) firstTarget;
                // Only the callback's target is notified, cast to AnimationCallback; a null
                // callback skips notification.
                if (callback != null) {
                    ((AnimationCallback) callback.target).onFinished();
                }
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0: {
                if (show) {
                    ((View) firstTarget).setVisibility(0);
                    View target = (View) secondTarget;
                    target.setAlpha(0.0F);
                    target.setVisibility(4);
                }
                return;
            }
            default: {
                StateAnimator stateAnimator = (StateAnimator) secondTarget;
                boolean willBeShown = show;
                stateAnimator.view.setInternalVisibility(0, willBeShown);
                stateAnimator.animState = 2;
                // State 2 and the live animator are recorded together, and onAnimationEnd resets
                // them to 0 and null.
                stateAnimator.currentAnimator = animation;
            }
        }
    }

    public VisibilityTransitionListener(StateAnimator stateAnimator, boolean isShow, ImageLoadCallback callback) {
        super();
        mode = 1;
        secondTarget = stateAnimator;
        show = isShow;
        firstTarget = callback;
    }
}
