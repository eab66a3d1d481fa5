// Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK: it needs the phone's native map renderer and AMap
// servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A camera change: each part that is null keeps the camera's current value. */
public class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition camera) {
        if (position != null) return position;
        return new CameraPosition(target != null ? target : camera.target, zoom != null ? zoom : camera.zoom,
                camera.tilt, camera.bearing);
    }
}
