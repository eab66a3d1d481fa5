// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK: it needs the phone's native map renderer and AMap
// servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/** What the app has put on the map; its MapView draws it and turns marker taps into listener calls. */
public class AMap {
    public final List<Marker> markers = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    /** The screen point the camera target is drawn at; null means the middle of the view. */
    public int[] pointToCenter;
    public MyLocationStyle myLocationStyle;
    public boolean myLocationEnabled;
    public OnMarkerClickListener onMarkerClickListener;
    private final UiSettings uiSettings = new UiSettings();
    private final MapView view;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    AMap(MapView view) {
        this.view = view;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Removes every marker and circle. */
    public void clear() {
        markers.clear();
        circles.clear();
        view.invalidate();
    }

    public void setPointToCenter(int x, int y) {
        pointToCenter = new int[]{x, y};
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    @Override
    public String toString() {
        return "AMap{camera=" + camera + ", markers=" + markers + ", circles=" + circles
                + ", myLocationEnabled=" + myLocationEnabled + ", myLocationStyle=" + myLocationStyle + "}";
    }
}
