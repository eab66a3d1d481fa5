// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK: it needs the phone's native map renderer and AMap
// servers). Own code written from the app's callers (ClockInLocationActivity).
package com.amap.api.maps;

public class UiSettings {
    /** The stand-in draws no zoom buttons; this keeps what the app asked for. */
    public boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
