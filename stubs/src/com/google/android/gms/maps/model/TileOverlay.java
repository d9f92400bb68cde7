// Stand-in for com.google.android.gms.maps.model.TileOverlay (Google Maps SDK, plain): an overlay kept by its map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final TileOverlayOptions options;
    private final List<TileOverlay> owner;

    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() { owner.remove(this); }
    public boolean getFadeIn() { return options.fadeIn; }
    public void setFadeIn(boolean fadeIn) { options.fadeIn = fadeIn; }
}
