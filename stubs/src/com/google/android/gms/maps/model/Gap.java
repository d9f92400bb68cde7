// Stand-in for com.google.android.gms.maps.model.Gap (Google Maps SDK, plain).
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) { super(length); }
}
