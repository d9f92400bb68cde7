// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK, plain): a line kept by its map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() { owner.remove(this); }
    public List<LatLng> getPoints() { return new ArrayList<>(options.points); }
    public boolean isVisible() { return options.visible; }
    public void setVisible(boolean visible) { options.visible = visible; }
    /**
     * There is no getPattern to read this back, unlike the SDK's Polyline.
     */
    public void setPattern(List<PatternItem> pattern) { options.pattern = pattern; }
}
