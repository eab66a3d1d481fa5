// Stand-in for com.amap.api.maps.AMapUtils (AMap 3D map SDK: it needs the phone's native map renderer and AMap
// servers). Own code written from the app's callers (ClockInActivity).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** Mean earth radius (IUGG), metres. */
    private static final double EARTH_RADIUS = 6371000;

    /** Great-circle distance in metres (haversine). */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
