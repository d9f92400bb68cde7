// Stand-in for com.google.firebase.perf.config.DeviceCacheManager (firebase-perf, not on Maven
// Central). Plain: a() gives the manager the app's shared preferences for its settings.
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceCacheManager {
    SharedPreferences sharedPref;

    public static void a(DeviceCacheManager manager, Context context) {
        manager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
    }
}
