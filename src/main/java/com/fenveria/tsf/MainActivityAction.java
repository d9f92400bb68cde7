/*
 * When invoked, applies the stored text to MainActivity's binding and returns Unit, so it can
 * serve as a Kotlin zero-argument function.
 */
package com.fenveria.tsf;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// actionId에 따라 세 가지 동작 중 하나를 수행
public final class MainActivityAction implements Function0<Object> {
    public final int actionId; // 수행할 동작의 식별자
    // 읽기 전용 속성
    public final MainActivity activity;
    public final String text;

    // 생성자
    public MainActivityAction(final MainActivity mainActivity, final String string, final int value) {
        this.actionId = value;
        this.activity = mainActivity;
        this.text = string;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final String msg = this.text;
        final MainActivity activity = this.activity;
        // Id 0 sets the subtitle and 1 sets the title; every other id, not only 2, renders the
        // text in the navigation header.
        switch (this.actionId) {
            case 0:
                activity.getBinding().setSubtitle(msg);
                return unit;
            case 1:
                ((Toolbar) activity.findViewById(R.id.toolbar)).setTitle("");
                activity.getBinding().setTitle(msg);
                return unit;
            default:
                // The text becomes the HTML body, so "Hi" is loaded as
                // <html><body>Hi</body></html>, and the header is shown only after loading starts.
                activity.getBinding().navHeader.logoBinding.webView.loadDataWithBaseURL("", String.format("<html><body>%s</body></html>", new Object[]{msg}), "text/html", "UTF-8", "");
                activity.getBinding().navHeader.setVisible(true);
                return unit;
        }
    }
}
