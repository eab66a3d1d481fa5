// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK: it needs the phone's native map renderer and AMap
// servers). Own code written from the app's callers (ClockInLocationActivity).
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    /** The stand-in draws no zoom buttons. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
