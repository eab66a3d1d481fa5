// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

public class MarkerOptions {
    public LatLng position;
    public boolean draggable;
    /** null draws the stand-in's default dot. */
    public BitmapDescriptor icon;
    public boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    @Override
    public String toString() {
        return "position=" + position + ", draggable=" + draggable + ", flat=" + flat + ", icon=" + icon;
    }
}
