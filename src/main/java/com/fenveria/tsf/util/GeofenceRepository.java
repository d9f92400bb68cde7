/*
 * Holds a geofence LiveData and three other lazily built values, and starts a server request for
 * the device's geofences. The static initializer captures the current MainActivity once, so
 * activity stays null for good if the class loads before AppGlobals.activityRef is set.
 * fetchGeofences returns the shared MediatorLiveData straight away and sends the request with
 * AppGlobals.deviceId, so the returned object does not wait on the request.
 */
package com.fenveria.tsf.util;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import com.google.android.gms.location.GeofencingClient;
import com.fenveria.tsf.MainActivity;
import com.fenveria.tsf.imuse.ui.LazyValueFactory;

import java.lang.ref.Reference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public abstract class GeofenceRepository {

    public static final MainActivity activity;
    public static final Lazy geofenceLiveData;
    public static final Lazy lazyFactoryFirst;
    public static final Lazy lazyFactorySecond;
    public static final Lazy lazyFactoryThird;
    public static GeofencingClient geofencingClient;

    static {
        Reference activityRef = AppGlobals.activityRef;
        if (activityRef != null) {
            Context context = (MainActivity) activityRef.get();
            if (context != null) {
                context.getApplicationContext();
            }
        }
        Reference activityRef2 = AppGlobals.activityRef;
        activity = activityRef2 != null ? (MainActivity) activityRef2.get() : null;
        geofenceLiveData = LazyKt.lazy(new LazyValueFactory(29));
        lazyFactoryFirst = LazyKt.lazy(new LazyFactory(0));
        lazyFactorySecond = LazyKt.lazy(new LazyFactory(1));
        lazyFactoryThird = LazyKt.lazy(new LazyFactory(2));
    }

    public static MediatorLiveData fetchGeofences() {
        // LazyKt.lazy builds the value once on the first getValue, so every call returns the same
        // instance.
        MediatorLiveData mediatorLiveData = (MediatorLiveData) geofenceLiveData.getValue();
        // forces LazyHolder initialization
        Lazy lazy = LazyHolder.lazyValue;
        String deviceId = AppGlobals.deviceId;
        // An empty deviceId is sent as-is; the request body is a single device_id entry.
        AppUtils.sendPutRequest("get_geofence", kotlin.collections.MapsKt.hashMapOf(new Pair<>("device_id", deviceId)), new MuseumUiUtil(3));
        return mediatorLiveData;
    }
}
