// Stand-in for com.google.android.gms.maps.model.RoundCap (Google Maps SDK, plain).
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
