// Stand-in for com.indooratlas.android.sdk.IARegion (IndoorAtlas positioning service, not on
// Maven Central): the venue region of a fix and the floor plan it lies on.
package com.indooratlas.android.sdk;

public class IARegion {
    private final String id;
    private final FloorPlan floorPlan;

    public IARegion(String id, FloorPlan floorPlan) {
        this.id = id;
        this.floorPlan = floorPlan;
    }

    public String getId() { return id; }

    public FloorPlan getFloorPlan() { return floorPlan; }

    public static class FloorPlan {
        private final String id;
        private final int floorLevel;

        public FloorPlan(String id, int floorLevel) {
            this.id = id;
            this.floorLevel = floorLevel;
        }

        public String getId() { return id; }

        public int getFloorLevel() { return floorLevel; }
    }
}
