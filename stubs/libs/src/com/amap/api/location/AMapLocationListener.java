// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK: it needs the phone's GPS/network and AMap
// servers). Own code written from the app's callers (ClockInActivity).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
