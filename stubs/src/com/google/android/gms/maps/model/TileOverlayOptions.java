// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions (Google Maps SDK, plain).
package com.google.android.gms.maps.model;

/**
 * Has no getters, unlike the SDK's.
 */
public final class TileOverlayOptions {
    TileProvider tileProvider;
    boolean fadeIn = true;

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }
    public TileOverlayOptions fadeIn(boolean fadeIn) { this.fadeIn = fadeIn; return this; }
}
