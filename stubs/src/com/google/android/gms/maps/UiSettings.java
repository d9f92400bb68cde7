// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK, plain): keeps the switches.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Starts false here, unlike Google Maps, where zoom controls start enabled.
     */
    private boolean zoomControlsEnabled;
    private boolean mapToolbarEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
}
