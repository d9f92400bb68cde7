/*
 * Takes the application context once, when the class is initialised, from the activity held in
 * AppGlobals.activityRef. appContext stays null for good if either the reference or its activity
 * is missing at that moment.
 */
package com.fenveria.tsf.util;

import android.content.Context;

import com.fenveria.tsf.MainActivity;

import java.lang.ref.Reference;

public abstract class AppContextHolder {
    public static final Context appContext;

    static{
        final Reference activityRef = AppGlobals.activityRef;

        Context context;
        if (activityRef != null) {
            context = (MainActivity)activityRef.get();
        } else {
            context = null;
        }

        if (context != null) {
            context = context.getApplicationContext();
        } else {
            context = null;
        }

        appContext = context;
    }
}
