// Stand-in for com.indooratlas.android.sdk.IALocationManager (IndoorAtlas positioning service,
// not on Maven Central). No positioning cloud here: the fix comes from the caller's setting,
// the system property "indooratlas.location" =
//   "latitude,longitude[,floorLevel[,accuracy[,regionId[,floorPlanId]]]]",
// read when updates are requested and delivered once on the given looper. Without the setting
// no fix is delivered.
package com.indooratlas.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class IALocationManager {
    public static final String LOCATION_PROPERTY = "indooratlas.location";

    private final List<IALocationListener> listeners = new ArrayList<>();
    private boolean lockIndoors;
    private boolean destroyed;

    private IALocationManager() {
    }

    /**
     * The context is ignored in this stub, while the SDK reads its API key and secret from the
     * app's manifest through it.
     */
    public static IALocationManager create(Context context) {
        return new IALocationManager();
    }

    /**
     * In this stub the flag is only stored and changes no fix, while in the SDK it keeps
     * positioning from switching outdoors.
     */
    public void lockIndoors(boolean lock) {
        this.lockIndoors = lock;
    }

    public boolean requestLocationUpdates(IALocationRequest request, IALocationListener listener, Looper looper) {
        if (destroyed) {
            return false;
        }
        listeners.add(listener);
        IALocation fix = settingFix();
        if (fix != null) {
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
                if (!destroyed && listeners.contains(listener)) {
                    listener.onLocationChanged(fix);
                }
            });
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        listeners.clear();
    }

    static IALocation settingFix() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        int floor = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0;
        float accuracy = parts.length > 3 ? Float.parseFloat(parts[3].trim()) : 0f;
        IARegion region = null;
        if (parts.length > 4) {
            IARegion.FloorPlan plan = parts.length > 5 ? new IARegion.FloorPlan(parts[5].trim(), floor) : null;
            region = new IARegion(parts[4].trim(), plan);
        }
        return new IALocation(latitude, longitude, floor, parts.length > 2 ? 1f : 0f, accuracy, region);
    }
}
