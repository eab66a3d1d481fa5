// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK: it needs the phone's native map renderer and
// AMap servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity, ClockInActivity).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
