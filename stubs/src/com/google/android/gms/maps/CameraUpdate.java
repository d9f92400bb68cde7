// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK, plain): a change of the
// camera, applied to the current position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    final Change change;

    CameraUpdate(Change change) { this.change = change; }
}
