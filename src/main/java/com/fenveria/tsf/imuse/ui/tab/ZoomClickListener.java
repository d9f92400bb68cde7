/*
 * Animates the scale of one ZoomMoveImageView, taken by index from a list, over 200 ms in a single
 * step of 0.1. Kind 0 grows the image and any other kind shrinks it.
 */
package com.fenveria.tsf.imuse.ui.tab;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenveria.tsf.imuse.ui.customview.ZoomAnimationListener;
import com.fenveria.tsf.imuse.ui.customview.ZoomMoveImageView;

import java.util.ArrayList;

public final class ZoomClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Raw list in which the element at index must be a ZoomMoveImageView, or the cast in onClick
     * throws.
     */
    public final ArrayList views;
    public final int index;

    public ZoomClickListener(ArrayList views, int index, int kind) {
        this.kind = kind;
        this.views = views;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ArrayList views = this.views;
        switch (kind) {
            case 0: {
                // Zoom in
                ZoomMoveImageView imageView = (ZoomMoveImageView) views.get(index);
                float scale = imageView.getScale();
                // From a scale of 1.0 this animates to 1.1, so each tap adds 0.1 to the scale
                // current at that moment.
                ValueAnimator animator = ValueAnimator.ofFloat(scale, 0.1F + scale);
                animator.setDuration(200L);
                animator.addUpdateListener(new ZoomAnimationListener(imageView, 1));
                animator.start();
                return;
            }
            default: {
                // Zoom out
                ZoomMoveImageView imageView = (ZoomMoveImageView) views.get(index);
                float scale = imageView.getScale();
                // From a scale of 1.0 this animates to 0.9. The update listener gets 0 here and 1
                // in the zoom-in branch.
                ValueAnimator animator = ValueAnimator.ofFloat(scale, scale - 0.1F);
                animator.setDuration(200L);
                animator.addUpdateListener(new ZoomAnimationListener(imageView, 0));
                animator.start();
                return;
            }
        }
    }
}
