package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;

import scheduling.SharedDispatcher;

public final class ExpireTimer extends CountDownTimer {

    public final StampQRCodeDialog dialog;
    public final SimpleDateFormat format;

    public ExpireTimer(long timeInMillis, StampQRCodeDialog dialog, SimpleDateFormat format) {
        // Interval fixed at 1000 ms, so the countdown updates once a second; when it runs out
        // onFinish dismisses the dialog.
        super(timeInMillis, 1000);
        this.dialog = dialog;
        this.format = format;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }

    // Updates the dialog's countdown on the main dispatcher every tick.
    @Override
    public void onTick(long millisUntilFinished) {
        SharedDispatcher ctx = kotlinx.coroutines.l0_2.a;
        // Each tick launches its own coroutine carrying that tick's millisUntilFinished.
        kotlinx.coroutines.c0_2.r(
                kotlinx.coroutines.c0_2.a(kotlinx.coroutines.internal.m_2.a),
                null,
                null,
                new StampQRCodeDialog$startExpireTimer$1$onTick$1(dialog, format, millisUntilFinished, null),
                3
        );
    }
}
