/*
 * Hands each Volley failure, together with the stored ResultCallback, to the misc executor.
 * ErrorResponseTask deals with the error there.
 */
package com.fenveria.tsf.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.TimeUnit;

/**
 * Volley error listener that posts the error and listener as an ErrorResponseTask through
 * AppUtils.runOnMisc.
 */
public final class VolleyErrorCallback implements Response.ErrorListener {
    public final int kind;

    public final ResultCallback listener;

    public VolleyErrorCallback(ResultCallback listener, int kind) {
        super();
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ResultCallback cb = this.listener;
        // Kind 0 keeps task type 0, and any other kind becomes 1. For example, kind 5 gives 1, so
        // ErrorResponseTask only ever sees 0 or 1.
        switch (this.kind) {
            case 0: {
                TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
                AppUtils.runOnMisc(new ErrorResponseTask(error, cb, 0));
                break;
            }
            default: {
                TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
                AppUtils.runOnMisc(new ErrorResponseTask(error, cb, 1));
            }
        }

    }
}
