// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK, plain).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    /**
     * Works before any map is ready in this stub, unlike the SDK, which throws until it is
     * initialized.
     */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(current -> position);
    }
}
