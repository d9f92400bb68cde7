/*
 * Hands a Volley string response to the misc executor. The stored key, listener and params travel
 * with the body into an ApiResponseTask, and that task's final argument is derived from kind.
 */
package com.fenveria.tsf.util;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Volley success listener that casts the response to String and posts an ApiResponseTask through
 * AppUtils.runOnMisc; a non-String response throws ClassCastException.
 */
public final class ApiStringCallback implements Response.Listener<String> {
    /**
     * Only 0 is told apart from all other values.
     */
    public final int kind;
    public final String key;
    public final ResultCallback listener;
    public final HashMap params;

    public ApiStringCallback(String key, ResultCallback listener, HashMap params, int kind) {
        super();
        this.kind = kind;
        this.key = key;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public final void onResponse(String response) {
        // Kind 0 builds the task with type 1, and every other kind builds it with type 0. So the
        // mapping is inverted: kind 0 gives 1, and kind 3 gives 0.
        switch (kind) {
            case 0: {
                TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
                AppUtils.runOnMisc(
                        new ApiResponseTask(key, (String) response, listener, params, 1)
                );
                break;
            }
            default: {
                TimeUnit keepAliveUnit = ThreadConfig.keepAliveUnit;
                AppUtils.runOnMisc(
                        new ApiResponseTask(key, (String) response, listener, params, 0)
                );
            }
        }

    }
}
