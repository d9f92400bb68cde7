package com.fenveria.tsf.util;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Lazies are built by LazyFactory: kind 12 gives the class-name tag, 13 a Gson, 14 a DialogAction.
 * Changing those kinds changes these values.
 */
public abstract class ApiConfig {
    public static final Lazy tag$delegate;
    public static final String mainBaseUrl = "https://gateway.example/";
    public static final String scienceBaseUrl = "https://backend.example/";
    public static final String scienceBackupUrl = "https://backend.example/";
    public static final Lazy gson$delegate;
    public static final ArrayList passThroughApis;
    public static final Lazy serviceLazy$delegate;

    static{
        tag$delegate = LazyKt.lazy(new LazyFactory(12));
        gson$delegate = LazyKt.lazy(new LazyFactory(13));
        passThroughApis = CollectionsKt.arrayListOf(new String[]{"set_beacon"});
        serviceLazy$delegate = LazyKt.lazy(new LazyFactory(14));
    }
}
