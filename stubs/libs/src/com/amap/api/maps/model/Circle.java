// Stand-in for com.amap.api.maps.model.Circle (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

/** A circle on the map, with the options it was added with. */
public class Circle {
    public final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "Circle{" + options + "}";
    }
}
