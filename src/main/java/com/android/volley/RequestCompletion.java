package com.android.volley;

import app.db.MultiTypeHolder;

/**
 * Volley keeps a request's completion listener to its own package; this registers a
 * MultiTypeHolder (kind 8) as one: a usable response releases the requests waiting on the same
 * cache key, and no usable response resends the next of them.
 */
public final class RequestCompletion {
    private RequestCompletion() {
    }

    public static void listen(Request<?> request, final MultiTypeHolder holder) {
        request.setNetworkRequestCompleteListener(new Request.NetworkRequestCompleteListener() {
            @Override
            public void onResponseReceived(Request<?> request, Response<?> response) {
                holder.processResponse(request, response);
            }

            @Override
            public void onNoUsableResponseReceived(Request<?> request) {
                holder.onRequestFinished(request);
            }
        });
    }
}
