// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK: it needs the phone's GPS/network and AMap
// servers). Own code written from the app's callers (ClockInActivity).
package com.amap.api.location;

/** One location report: a fix (error code 0) or a failure with its code and reason. */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String address;

    /** A successful fix. */
    public AMapLocation(double latitude, double longitude, String address) {
        this(0, "success", latitude, longitude, address);
    }

    /** A failed fix; errorCode is not 0. */
    public AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, 0, 0, null);
    }

    private AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
