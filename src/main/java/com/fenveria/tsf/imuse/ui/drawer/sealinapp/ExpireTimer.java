/*
 * Countdown that ticks about once a second over the given span, refreshing a StampQRCodeDialog's
 * expiry text on each tick and dismissing the dialog when time runs out.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ExpireTimer extends CountDownTimer {

    public final StampQRCodeDialog dialog;
    public final SimpleDateFormat format;

    public ExpireTimer(long timeInMillis, StampQRCodeDialog dialog, SimpleDateFormat format) {
        // With a 1000 ms interval, a span of 60000 ms gives roughly sixty ticks before onFinish.
        super(timeInMillis, 1000);
        this.dialog = dialog;
        this.format = format;
    }

    @Override
    public void onFinish() {
        // Closes the dialog once the full span has elapsed.
        dialog.dismiss();
    }

    // Updates the dialog's countdown on the main dispatcher every tick.
    @Override
    public void onTick(long millisUntilFinished) {
        MainCoroutineDispatcher ctx = Dispatchers.getMain();
        // Each tick launches a new coroutine in a fresh scope on Dispatchers.Main, so the dialog
        // text is changed on the main thread; the lambda captures that tick's millisUntilFinished.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(ctx),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    dialog.updateExpireText(format, millisUntilFinished);
                    return Unit.INSTANCE;
                }
        );
    }
}
