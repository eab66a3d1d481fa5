// Stand-in for com.amap.api.maps.model.CameraPosition (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
