// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, plain): a marker kept by its map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private Object tag;

    /**
     * The setters here write into the MarkerOptions passed in, so they change that object too; the
     * SDK's Marker leaves its options untouched.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() { owner.remove(this); }
    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng position) { options.position = position; }
    public void setIcon(BitmapDescriptor icon) { options.icon = icon; }
    public String getTitle() { return options.title; }
    public void setTitle(String title) { options.title = title; }
    public float getRotation() { return options.rotation; }
    public void setRotation(float rotation) { options.rotation = rotation; }
    public float getZIndex() { return options.zIndex; }
    public void setZIndex(float zIndex) { options.zIndex = zIndex; }
    public boolean isVisible() { return options.visible; }
    public void setVisible(boolean visible) { options.visible = visible; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
