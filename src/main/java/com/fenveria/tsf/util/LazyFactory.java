/*
 * Supplies initial values for Kotlin lazy properties across the app. Each instance is handed to
 * LazyKt.lazy, which calls invoke once to fill that Lazy, and kind picks what gets built. Most
 * kinds return a new empty container, LiveData or helper object. Kinds 1, 14 and 17 read global
 * state, so GeofenceRepository.activity or MuseumUiUtil's app context must be ready before those
 * Lazies are first read.
 */
package com.fenveria.tsf.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.databinding.ObservableField;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fenveria.tsf.MainActivity;
import com.fenveria.tsf.broadcastReceiver.GeofenceBroadcastReceiver;
import com.fenveria.tsf.emnu.HouseType;

import java.util.ArrayList;
import java.util.HashMap;

import com.android.volley.toolbox.Volley;
import com.facebook.CallbackManager;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    /**
     * Kinds 8-11, 16, 18-20, 22, 23, 26-28 and every unlisted value, including negatives, all give
     * an empty MediatorLiveData.
     */
    public final int kind;

    public LazyFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object value = null;

        switch (kind) {
            case 0: {
                value = new ArrayList();
                break;
            }
            case 1: {
                int sdk = Build.VERSION.SDK_INT;
                // The broadcast PendingIntent targets GeofenceBroadcastReceiver and uses this
                // activity as its context.
                MainActivity activity = GeofenceRepository.activity;
                final PendingIntent pending;
                // From API 23 (M), FLAG_IMMUTABLE is added. With request code 0 and the same
                // intent, FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates it
                // instead of creating another.
                if (sdk >= Build.VERSION_CODES.M) {
                    pending = PendingIntent.getBroadcast(activity, 0, new Intent(activity, GeofenceBroadcastReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pending = PendingIntent.getBroadcast(activity, 0, new Intent(activity, GeofenceBroadcastReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                value = pending;
                break;
            }
            case 2: {
                value = new HashMap();
                break;
            }
            case 3: {
                // Starts at HouseType.TSF rather than null.
                value = new MutableLiveData(HouseType.TSF);
                break;
            }
            case 4: {
                // Kinds 4-6 give a MutableLiveData with no value set.
                value = new MutableLiveData();
                break;
            }
            case 5: {
                value = new MutableLiveData();
                break;
            }
            case 6: {
                value = new MutableLiveData();
                break;
            }
            case 7: {
                final MutableLiveData liveData = new MutableLiveData();
                // postValue delivers 1 later on the main thread, so getValue straight after
                // creation can still return null.
                liveData.postValue(1);
                value = liveData;
                break;
            }
            case 8: {
                value = new MediatorLiveData();
                break;
            }
            case 9: {
                value = new MediatorLiveData();
                break;
            }
            case 10: {
                value = new MediatorLiveData();
                break;
            }
            case 11: {
                value = new MediatorLiveData();
                break;
            }
            case 12: {
                // Produces the simple name of ApiConfig, not of this class.
                value = ApiConfig.class.getSimpleName();
                break;
            }
            case 13: {
                // One Gson shared by every reader of the Lazy that holds kind 13.
                value = new Gson();
                break;
            }
            case 14: {
                float scale = AppGlobals.displayScale;
                // Volley.newRequestQueue also starts the queue. It needs
                // MuseumUiUtil.getAppContext to return a context at first access.
                value = Volley.newRequestQueue(MuseumUiUtil.getAppContext());
                break;
            }
            case 15: {
                value = new HashMap();
                break;
            }
            case 16: {
                value = new MediatorLiveData();
                break;
            }
            case 17: {
                float widthScale = AppGlobals.displayScale;
                // Reads an integer resource by its numeric id through the app context and boxes it
                // as the Lazy value.
                value = MuseumUiUtil.getAppContext().getResources().getInteger(2131361795);
                break;
            }
            case 18: {
                value = new MediatorLiveData();
                break;
            }
            case 19: {
                value = new MediatorLiveData();
                break;
            }
            case 20: {
                value = new MediatorLiveData();
                break;
            }
            case 21: {
                // Pre-filled so get() returns a non-null String from the start.
                value = new ObservableField("");
                break;
            }
            case 22: {
                value = new MediatorLiveData();
                break;
            }
            case 23: {
                value = new MediatorLiveData();
                break;
            }
            case 24: {
                // Each Lazy using kind 24 gets its own interpolator instance.
                value = new FastOutSlowInInterpolator();
                break;
            }
            case 25: {
                // CallbackManager.Factory.create gives a fresh manager for each Lazy.
                value = CallbackManager.Factory.create();
                break;
            }
            case 26: {
                value = new MediatorLiveData();
                break;
            }
            case 27: {
                value = new MediatorLiveData();
                break;
            }
            case 28: {
                value = new MediatorLiveData();
                break;
            }
            default: {
                // Catches kind 29 and above, and all negative kinds.
                value = new MediatorLiveData();
                break;
            }
        }

        return value;
    }
}
