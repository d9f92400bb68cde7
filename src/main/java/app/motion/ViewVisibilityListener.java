/*
 * Toggles a view's visibility around an animation: a shown view becomes visible before the first
 * frame, and a hidden one only after the last.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewVisibilityListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final View view;

    public ViewVisibilityListener(View view, boolean show) {
        super();
        this.show = show;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!show) {
            // 4 is View.INVISIBLE, which keeps the view's layout space.
            view.setVisibility(4);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (show) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
    }
}
