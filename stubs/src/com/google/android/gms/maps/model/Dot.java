// Stand-in for com.google.android.gms.maps.model.Dot (Google Maps SDK, plain).
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() { super(0f); }
}
