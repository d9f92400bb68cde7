/*
 * Holds app-wide static state (device id, a weak activity reference, display scale, the
 * application object, a dialog flag) and forwards dp, string and color lookups to MuseumUiUtil.
 * The static initializer runs once, on first use of the class, and fills deviceId from shared
 * preferences, caching the preferences object in AppUtils.prefs so later readers reuse it.
 */
package com.fenveria.tsf.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenveria.tsf.IMuseumApplication;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AppGlobals {
    /**
     * Starts empty and stays empty unless the static initializer finds a saved "device id" entry.
     */
    public static String deviceId = "";
    public static WeakReference activityRef;
    public static float displayScale = -1.0f;
    public static IMuseumApplication application;
    public static boolean isDialogShowing = false;

    public static float dpToPx(float dp) {
        return MuseumUiUtil.dpToPx(dp);
    }

    public static String getStringRes(int resId) {
        return MuseumUiUtil.getStringRes(resId);
    }

    public static int getColor(int resId) {
        return MuseumUiUtil.getColorRes(resId);
    }

    static {
        // Get deviceId from SharedPreferences
        SharedPreferences prefs = AppUtils.prefs;
        boolean contains = false;
        // Falls back to the activity's private preferences file when AppUtils has none cached; if
        // no activity is reachable yet, prefs stays null and deviceId remains empty.
        if (prefs == null) {
            Reference weakRef = AppUtils.activityRef;
            Activity activity = weakRef != null ? (Activity) weakRef.get() : null;
            prefs = activity != null
                    ? activity.getSharedPreferences("key_preferences_nmp_preferences_name",
                            Context.MODE_PRIVATE)
                    : null;
            AppUtils.prefs = prefs;
        }

        if (prefs != null) {
            contains = prefs.contains("device id");
        }

        if (contains) {
            SharedPreferences finalPrefs = AppUtils.prefs;
            if (finalPrefs != null) {
                String savedDeviceId = finalPrefs.getString("device id", "");
                // The null check keeps deviceId non-null for callers that read it without
                // checking.
                deviceId = savedDeviceId != null ? savedDeviceId : "";
            }
        }
    }
}
