// Stand-in for com.google.android.gms.maps.model.Cap (Google Maps SDK, plain): a line end.
package com.google.android.gms.maps.model;

public class Cap {
}
