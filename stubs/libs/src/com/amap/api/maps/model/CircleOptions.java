// Stand-in for com.amap.api.maps.model.CircleOptions (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

public class CircleOptions {
    public LatLng center;
    /** Metres. */
    public double radius;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    @Override
    public String toString() {
        return String.format("center=%s, radius=%sm, fillColor=#%08X, strokeColor=#%08X, strokeWidth=%s",
                center, radius, fillColor, strokeColor, strokeWidth);
    }
}
