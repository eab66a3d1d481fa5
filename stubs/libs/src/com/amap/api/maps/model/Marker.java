// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

/** A marker on the map, with the options it was added with. */
public class Marker {
    public final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "Marker{" + options + "}";
    }
}
