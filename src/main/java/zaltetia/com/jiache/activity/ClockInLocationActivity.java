/*
 * Shows a map centred on the point given by the "lat" and "lng" intent extras, with a pin and a
 * 1000-metre circle there, while also showing the device's own location. All drawing happens once
 * in onCreate; the other lifecycle callbacks forward to the MapView, which needs them to load,
 * pause, save and release its state.
 */
package zaltetia.com.jiache.activity;

import android.graphics.Color;
import android.os.Bundle;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class ClockInLocationActivity extends BaseActivity {

    MapView mMapView;
    AMap aMap;

    private double lat;
    private double lng;

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.clcok_in_location);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_in_location;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved bundle before getMap is used, so that
        // it can restore the state written by onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // Own-location updates every 2000 ms; the transparent stroke and zero-alpha fill keep
            // the accuracy ring invisible.
            myLocationStyle.interval(2000);
            myLocationStyle.strokeColor(Color.TRANSPARENT);
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.strokeWidth(1f);
            myLocationStyle.myLocationType(7);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }
        // Without these extras both values default to 0, so the circle, marker and camera all go
        // to latitude 0, longitude 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        LatLng latLng = new LatLng(lat, lng);
        final CircleOptions circle = new CircleOptions().center(latLng)
                .radius(1000).fillColor(getResources().getColor(R.color.light_blue))
                .strokeColor(getResources().getColor(R.color.lightBlue))
                .strokeWidth(15);
        aMap.addCircle(circle);
        aMap.addMarker(new MarkerOptions().position(latLng));
        // The first move centres on the point at zoom 18, tilt 30 and bearing 0; zoomTo(13) then
        // changes only the zoom, so the view ends centred on the point at zoom 13 with the tilt
        // kept.
        CameraUpdate positionUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 18, 30, 0));
        CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(13);
        aMap.moveCamera(positionUpdate);
        aMap.moveCamera(zoomUpdate);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
