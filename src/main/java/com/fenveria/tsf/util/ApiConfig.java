package com.fenveria.tsf.util;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Lazies are built by LazyFactory: kind 12 gives the class-name tag, 13 a Gson, 14 the Volley request queue.
 * Changing those kinds changes these values.
 */
public abstract class ApiConfig {
    public static final Lazy dTagLazy;
    /** System property "backend.url" (e.g. http://127.0.0.1:PORT/), read once; unset keeps the given hosts. */
    public static final String backendUrl = System.getProperty("backend.url");
    public static final String tsfBaseUrl = host("https://gateway.example/");
    public static final String scienceBaseUrl = host("https://backend.example/");
    public static final String scienceBackupUrl = host("https://backend.example/");
    public static final Lazy gsonLazy;
    public static final ArrayList passThroughApis;
    public static final Lazy serviceLazy;
    public static final String tag;

    public static String host(String givenHost) {
        return backendUrl != null ? backendUrl : givenHost;
    }

    static{
        dTagLazy = LazyKt.lazy(new LazyFactory(12));
        gsonLazy = LazyKt.lazy(new LazyFactory(13));
        passThroughApis = CollectionsKt.arrayListOf(new String[]{"set_beacon"});
        serviceLazy = LazyKt.lazy(new LazyFactory(14));
        tag = (String) dTagLazy.getValue();
    }
}
