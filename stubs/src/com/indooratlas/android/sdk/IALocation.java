// Stand-in for com.indooratlas.android.sdk.IALocation (IndoorAtlas positioning service, not on
// Maven Central): one indoor fix.
package com.indooratlas.android.sdk;

public class IALocation {
    private final double latitude;
    private final double longitude;
    private final int floorLevel;
    private final float floorCertainty;
    private final float accuracy;
    private final IARegion region;

    public IALocation(double latitude, double longitude, int floorLevel, float floorCertainty,
                      float accuracy, IARegion region) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.floorLevel = floorLevel;
        this.floorCertainty = floorCertainty;
        this.accuracy = accuracy;
        this.region = region;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getFloorLevel() { return floorLevel; }
    public float getFloorCertainty() { return floorCertainty; }
    public float getAccuracy() { return accuracy; }
    public IARegion getRegion() { return region; }
}
