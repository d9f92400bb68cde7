/*
 * Sends a report about a failed API call. It carries the call's name, its params as JSON, the raw
 * response, and the exception with its stack trace. getParams builds the form fields fresh each
 * time it is called, stamping a seconds timestamp and a MAC computed from that same value.
 */
package com.fenveria.tsf.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ErrorReportRequest extends JsonStringRequest {
    /**
     * Kept in its own field so getParams can send it as api_name.
     */
    public final String apiName2;
    public final HashMap params;
    public final String response;
    public final Exception error;

    public ErrorReportRequest(String apiName, String url, HashMap params, String response, Exception error,
            com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(apiName, 1, url, listener, errorListener);
        apiName2 = apiName;
        this.params = params;
        this.response = response;
        this.error = error;
    }

    @Override
    public final Map getParams() {
        // Seconds since the epoch with milliseconds as the fraction. For example, 1234567 ms
        // becomes 1234.567, sent as "1234.567". The same value feeds computeMac and the timestamp
        // field, so the two stay consistent.
        double timestamp = (double) System.currentTimeMillis() / 1000.0;
        Lazy tag = ApiConfig.dTagLazy;
        String mac = AppUtils.computeMac(timestamp);
        Pair apiNamePair = new Pair("api_name", apiName2);
        String json = AppUtils.getGson().toJson(params);
        Pair apiParamsPair = new Pair("api_params", json);
        Pair apiResponsePair = new Pair("api_response", response);
        Gson gson = AppUtils.getGson();
        Throwable throwable = error;
        // error must be non-null. Exception.toString gives the class name, followed by ": message"
        // when there is one.
        String exceptionText = throwable.toString();
        Pair exceptionPair = new Pair("exception", exceptionText);
        StackTraceElement[] stack = throwable.getStackTrace();
        String stackString;
        if (stack == null) {
            stackString = "null";
        } else {
            int len = stack.length;
            // Estimates five chars per frame plus two, with len clamped so the multiply cannot
            // overflow int: 429496729 * 5 + 2 = 2147483647.
            int capacity = 5 * (len > 429496729 ? 429496729 : len) + 2;
            StringBuilder sb = new StringBuilder(capacity);
            // Frames are joined with ", " and no prefix, postfix or limit. The next step then
            // turns every ", " into a newline, giving one frame per line.
            kotlin.collections.ArraysKt.joinTo(stack, sb, ", ", "", "", -1, "...", null);
            stackString = sb.toString();
        }

        String stackText = stackString.replace(", ", "\n");
        // client_result is itself a JSON string nested in the form, holding the exception and
        // error_Stack keys.
        String jsonString = gson.toJson(MapsKt.mapOf(exceptionPair, new Pair("error_Stack", stackText)));
        Pair clientResultPair = new Pair("client_result", jsonString);
        Pair timestampPair = new Pair("timestamp", String.valueOf(timestamp));
        Pair macPair = new Pair("mac", mac);
        HashMap result = MapsKt.hashMapOf(apiNamePair, apiParamsPair, apiResponsePair, clientResultPair,
                timestampPair, macPair);
        AppUtils.getGson().toJson(result);
        return result;
    }

}
