// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK: it needs the phone's GPS/network and AMap
// servers). Own code written from the app's callers (ClockInActivity).
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress = true;

    public enum AMapLocationMode { Hight_Accuracy }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** The stand-in keeps no cache: every report is the position set at that time. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    /** The stand-in has one source, the position set through AMapLocationClient.setNextLocation. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
