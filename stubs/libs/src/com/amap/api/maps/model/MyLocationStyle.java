// Stand-in for com.amap.api.maps.model.MyLocationStyle (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public long interval;
    public int strokeColor;
    public int radiusFillColor;
    public float strokeWidth;
    public int myLocationType;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    @Override
    public String toString() {
        return String.format("MyLocationStyle{type=%d, interval=%dms, strokeColor=#%08X, radiusFillColor=#%08X, strokeWidth=%s}",
                myLocationType, interval, strokeColor, radiusFillColor, strokeWidth);
    }
}
