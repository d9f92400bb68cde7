/*
 * Supplies a new ObjectAnimator for a "progress" property on each call, with the app's short
 * animation duration and a fast-out slow-in curve.
 */
package com.fenveria.tsf;

import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.fenveria.tsf.util.MuseumUiUtil;

import kotlin.jvm.functions.Function0;

public final class AnimatorInitializer implements Function0<Object> {
    // 콜백 메서드 - "progress" 속성을 움직이는 애니메이터 생성
    @Override
    public final Object invoke() {
                // No target is set here, so the caller must give it an object with setProgress
                // before starting it.
                final ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(MuseumUiUtil.getAppContext().getResources().getInteger(R.integer.config_shortAnimTime));
        animator.setPropertyName("progress");
        animator.setInterpolator(new FastOutSlowInInterpolator());
        return animator;
    }
}
