package kotlin.collections;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Path;
import com.fenveria.tsf.util.MapConfig;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import java.util.ArrayList;
import java.util.List;

/** The museum map's route helpers, which the shrinker placed in this package; the position is passed in. */
public final class RouteGeometry {
    /** Index of the route segment on floorNumber nearest to loc; 0 when none lies on it, null with no route or position. */
    public static Integer nearestSegmentIndex(ArrayList<Path> direction, int floorNumber, LatLng loc) {
        if (direction.size() == 0 || loc == null) return null;
        int segmentIndex = 0;
        double distanceMin = -1.0;
        for (int i = 0; i < direction.size() - 1; i++) {
            Path path0 = direction.get(i);
            Path path1 = direction.get(i + 1);
            if (path0.getFloor_number() != null && path0.getFloor_number() == floorNumber
                    && path1.getFloor_number() != null && path1.getFloor_number() == floorNumber) {
                double distance = PolyUtil.distanceToLine(loc, path0.getLatLng(), path1.getLatLng());
                if (distanceMin == -1.0 || distance < distanceMin) {
                    segmentIndex = i;
                    distanceMin = distance;
                }
            }
        }
        return segmentIndex;
    }

    /**
     * Foot of the perpendicular from loc to the segment starting at startIndex; when the headings
     * to and from it differ by more than 5, the segment end nearer to loc instead.
     */
    public static LatLng nearestPointOnSegment(int startIndex, ArrayList<Path> direction, GoogleMap map, LatLng loc) {
        if (direction.size() == 0 || loc == null) return null;
        LatLng start = direction.get(startIndex).getLatLng();
        LatLng end = direction.get(startIndex + 1).getLatLng();
        double slope = (end.latitude - start.latitude) / (end.longitude - start.longitude);
        double intercept = (end.longitude * start.latitude - start.longitude * end.latitude) / (end.longitude - start.longitude);
        double normal = -1 / slope;
        double x = (loc.latitude - normal * loc.longitude - intercept) / (slope - normal);
        LatLng nearest = end.longitude == start.longitude ? new LatLng(loc.latitude, start.longitude)
                : end.latitude == start.latitude ? new LatLng(start.latitude, loc.longitude)
                : new LatLng(slope * x + intercept, x);
        double d = Math.abs(SphericalUtil.computeHeading(start, nearest) - SphericalUtil.computeHeading(nearest, end));
        if (d > 180.0) d = 360.0 - d;
        if (d > 5.0) {
            return SphericalUtil.computeDistanceBetween(loc, start) < SphericalUtil.computeDistanceBetween(loc, end) ? start : end;
        }
        return nearest;
    }

    /** Whether the current position lies inside the outline of the house named by zone. */
    public static boolean isInsideHouse(String zone) {
        com.fenveria.tsf.imuse.utils.ImGlobalDataUtil util = com.fenveria.tsf.imuse.utils.ImGlobalDataUtil.Companion.getInstance();
        LatLng loc = util == null ? null : util.getLocationLiveData().getValue();
        if (zone == null || loc == null) return false;
        HouseType type = HouseType.Companion.parseHouseType(zone);
        MapConfig cfg = MapConfig.INSTANCE;
        List<LatLng> outline;
        switch (type) {
            case NTSEC: outline = cfg.getZoneOutlineA(); break;
            case NMMST: outline = cfg.getZoneOutlineB(); break;
            case NMNS: outline = cfg.getZoneOutlineC(); break;
            case NMMBA: outline = cfg.getZoneOutlineD(); break;
            case NSTM: outline = cfg.getZoneOutlineF(); break;
            default: outline = cfg.getCampusOutline();
        }
        List<LatLng> second = type == HouseType.NMMBA ? cfg.getZoneOutlineE() : cfg.getCampusOutline();
        return PolyUtil.containsLocation(loc, outline, false) || PolyUtil.containsLocation(loc, second, false);
    }
}
