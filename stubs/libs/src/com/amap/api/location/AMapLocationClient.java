// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK: it needs the phone's GPS/network and AMap
// servers). Own code written from the app's callers (ClockInActivity).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the phone's position, which a test or the phone stand-in sets with {@link #setNextLocation}:
 * once on startLocation() and again whenever it is set while started, on the main looper.
 */
public class AMapLocationClient {
    private static final List<AMapLocationClient> started = new ArrayList<>();
    private static AMapLocation current;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    /** Test hook: the position (or failure) the phone reports from now on; null means no fix yet. */
    public static synchronized void setNextLocation(AMapLocation location) {
        current = location;
        for (AMapLocationClient client : started) client.report();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** null keeps the default option (address included). */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        synchronized (AMapLocationClient.class) {
            if (!started.contains(this)) started.add(this);
            report();
        }
    }

    public void stopLocation() {
        synchronized (AMapLocationClient.class) {
            started.remove(this);
        }
    }

    /** Releases the client: it reports nothing more and lets go of its listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation fix = current;
        if (fix == null) return;
        AMapLocation sent = option != null && !option.needAddress && fix.getErrorCode() == 0
                ? new AMapLocation(fix.getLatitude(), fix.getLongitude(), null) : fix;
        main.post(() -> {
            synchronized (AMapLocationClient.class) {
                if (!started.contains(this)) return;
            }
            if (listener != null) listener.onLocationChanged(sent);
        });
    }
}
