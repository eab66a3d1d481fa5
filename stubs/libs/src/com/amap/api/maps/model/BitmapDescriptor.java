// Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return "Bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
