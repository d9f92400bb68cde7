// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK: the renderer lives
// in Google Play services, which no machine here has).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
