/*
 * Shows one vehicle's live position on an AMap map and refreshes it every 20 seconds. onCreate
 * attaches the MapView. initMap reads the vehicle id and SIM number from the launching Intent and
 * starts a Handler task that reposts itself. On each tick, initLatLng fetches the position; when
 * the reply code is "1", initLocation redraws the marker, recenters the camera and fills the
 * bottom sheet built by initInfoWindow. Tapping the marker toggles that sheet. The lifecycle
 * overrides pass each event on to the MapView.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import zaltetia.com.jiache.MainActivity;
import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.LocationBean;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.TDevice;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * @description 类描述：实时监控地图
 **/
public class CarLocationActivity extends BaseActivity {

    /**
     * Bound in onCreate; from then on it must receive onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy from this activity in step.
     */
    MapView mMapView;
    /**
     * SIM number taken from the "realNum" extra and passed on to MainActivity under the key
     * "realSimNo".
     */
    private String mRealNum;
    /**
     * Vehicle id taken from the "vehicleIds" extra; used for every position request and passed on
     * to MainActivity under the key "vehicleId".
     */
    private String mVehicleIds;
    /**
     * Created with the activity on the main thread, so the refresh task and the map updates it
     * triggers run there; onDestroy empties its queue to end polling.
     */
    private Handler mHandler = new Handler();
    @Override
    protected String getActionBarTitle() {
        return getString(R.string.car_position);
    }

    AMap aMap = null;
    /**
     * One dialog is reused for every refresh; initLocation swaps its content view each time a
     * position arrives.
     */
    BottomSheetDialog bottomSheetDialog;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = findViewById(R.id.mapView);
        // The map view's own lifecycle has to begin here, before getMap is called on it.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        if(aMap == null){
            aMap = mMapView.getMap();

        }
        // initMap only posts the first refresh, so it runs after onCreate returns; by then
        // bottomSheetDialog, created at the end of this method, exists.
        initMap();
        findViewById(R.id.location_tv_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CarLocationActivity.this, MainActivity.class).putExtra("realSimNo", mRealNum).putExtra("vehicleId", mVehicleIds));
            }
        });
        // Returning true consumes the tap so the map skips its default marker handling; a tap only
        // shows or hides the vehicle sheet.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                } else {
                    bottomSheetDialog.show();
                }
                return true;
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogBg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_location;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * 地图方法重写
     */
    protected void onDestroy() {
        super.onDestroy();
        // 停止定时刷新位置
        mHandler.removeCallbacksAndMessages(null);
        bottomSheetDialog.dismiss();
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
    /**
     * With no Intent both fields stay null; the loop still starts either way.
     */
    public void initMap() {
        Intent intent = getIntent();
        if (intent != null) {
            mVehicleIds = intent.getStringExtra("vehicleIds");
            mRealNum = intent.getStringExtra("realNum");

        }
        // 每20秒刷新一次车辆位置
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initLatLng();
                mHandler.postDelayed(this, 20000);
            }
        });
    }
    private Marker mMarker;
    private void initLatLng() {
        // String.valueOf turns a null id into the text "null". A reply whose code is anything but
        // "1" leaves the map and sheet as they were.
        sSharedApi.getRealData(String.valueOf(mVehicleIds)).compose(Transformer.<LocationBean>switchSchedulers(this, true))
                .subscribe(new CommonObserver<LocationBean>(this) {
                    @Override
                    public void doOnNext(LocationBean locationBean) {
                        if (locationBean.code.equals("1")) {
                            initLocation(locationBean);
                        }
                        // Reached only when a reply is delivered to doOnNext.
                        hideWaitDialog();
                    }
                });

    }
    private void initLocation(LocationBean locationBean) {
        // Clearing first removes the previous marker, so at most one marker is on the map after a
        // refresh. When coordinates are missing the map stays empty and a toast reports no
        // position.
        aMap.clear();
        if (locationBean.msg.v.latitude != null && locationBean.msg.v.longitude != null) {
            // Latitude and longitude arrive as strings and are parsed with Double.valueOf before
            // building the point.
            LatLng pos = new LatLng(Double.valueOf(locationBean.msg.v.latitude), Double.valueOf(locationBean.msg.v.longitude));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(pos);
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_green)));
            markerOption.setFlat(true);
            // Pins the map's center to the middle of the view in pixels, e.g. 540,960 for a
            // 1080x1920 map view.
            aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
            mMarker = aMap.addMarker(markerOption);
            // Jumps without animation to the new position at zoom level 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 15));
            bottomSheetDialog.setContentView(initInfoWindow(locationBean));
            // Shown on every successful refresh, so a sheet the user dismissed comes back within
            // about 20 seconds.
            bottomSheetDialog.show();
        } else {
            Toast.makeText(this, "无位置信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates a new sheet view on each call and fills it from the reply. Each optional value
     * either fills its row, hides the row, or shows "--".
     */
    private View initInfoWindow(LocationBean locationBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.infowindow_layout, null);
        TextView title = view.findViewById(R.id.location_tv_title);
        TextView time = view.findViewById(R.id.location_tv_time);
        TextView speedTv = view.findViewById(R.id.location_tv_speed);
        TextView oneTemp = view.findViewById(R.id.location_tv_temp_one);
        TextView twoTemp = view.findViewById(R.id.location_tv_temp_two);
        TextView threeTemp = view.findViewById(R.id.location_tv_temp_three);
        TextView fourTemp = view.findViewById(R.id.location_tv_temp_four);
        TextView drivers = view.findViewById(R.id.location_tv_driver);
        TextView road = view.findViewById(R.id.location_tv_road);
        TextView buff = view.findViewById(R.id.location_tv_buff);
        TextView iscoldtp = view.findViewById(R.id.location_tv_coldtp);
        TextView iscoldtps = view.findViewById(R.id.location_tv_coldtps);
        TextView acc = view.findViewById(R.id.location_tv_acc);
        LinearLayout mAddressLl = view.findViewById(R.id.ll_address);
        LinearLayout mLlOilOne = view.findViewById(R.id.ll_oil_one);
        LinearLayout mLlOilTwo = view.findViewById(R.id.ll_oil_two);
        TextView mTvOilOne = view.findViewById(R.id.tv_oil_one);
        TextView mTvOilTwo = view.findViewById(R.id.tv_oil_two);
        LinearLayout mDoorOne = view.findViewById(R.id.search_ll_door_one);
        TextView mTvDoorOne = view.findViewById(R.id.search_tv_door_one);
        LinearLayout mDoorTwo = view.findViewById(R.id.search_ll_door_two);
        TextView mTvDoorTwo = view.findViewById(R.id.search_tv_door_two);
        LinearLayout mDoorThree = view.findViewById(R.id.search_ll_door_three);
        TextView mTvDoorThree = view.findViewById(R.id.search_tv_door_three);
        LinearLayout mColdLl = view.findViewById(R.id.ll_cold);
        LocationBean.MsgDTO.VDTO vehicle = locationBean.msg.v;
        title.setText(vehicle.vehicleNo);
        time.setText(getString(R.string.times, vehicle.gpsTime));
        // The speed gets "km/h" appended before formatting, e.g. 60 becomes "60km/h".
        speedTv.setText(getString(R.string.speed, vehicle.speed + "km/h"));
        // A door status of "1" reads 开 and any other non-empty value reads 关; an empty value shows
        // "--".
        if (!TextUtils.isEmpty(vehicle.magnetic1Status)) {
            mTvDoorOne.setText("门磁状态： " + (vehicle.magnetic1Status.equals("1") ? "开" : "关"));
        } else {
            mTvDoorOne.setText("门磁状态： --");
        }
        // Both an empty value and "-1" hide the fuel row, e.g. "35" shows "油量1： 35L" while "-1"
        // removes the line.
        if (TextUtils.isEmpty(vehicle.oilVolume) || vehicle.oilVolume.equals("-1")) {
            mLlOilOne.setVisibility(View.GONE);
        } else {
            mTvOilOne.setText("油量1： " + vehicle.oilVolume + "L");
        }
        if (TextUtils.isEmpty(vehicle.oilVolume2) || vehicle.oilVolume2.equals("-1")) {
            mLlOilTwo.setVisibility(View.GONE);
        } else {
            mTvOilTwo.setText("油量2： " + vehicle.oilVolume2 + "L");
        }

        // A temperature row is made visible and filled only when its value is non-empty, after
        // passing through TDevice.formatTmp. An empty value leaves the row as the layout defines
        // it.
        if (!TextUtils.isEmpty(vehicle.temperature1)) {
            oneTemp.setVisibility(View.VISIBLE);
            oneTemp.setText(getString(R.string.temp_one, TDevice.formatTmp(vehicle.temperature1)));
        }
        if (!TextUtils.isEmpty(vehicle.temperature2)) {
            twoTemp.setVisibility(View.VISIBLE);
            twoTemp.setText(getString(R.string.temp_two, TDevice.formatTmp(vehicle.temperature2)));
        }
        if (!TextUtils.isEmpty(vehicle.temperature3)) {
            threeTemp.setVisibility(View.VISIBLE);
            threeTemp.setText(getString(R.string.temp_three, TDevice.formatTmp(vehicle.temperature3)));
        }
        if (!TextUtils.isEmpty(vehicle.temperature4)) {
            fourTemp.setVisibility(View.VISIBLE);
            fourTemp.setText(getString(R.string.temp_four, TDevice.formatTmp(vehicle.temperature4)));
        }

        // Empty or "-1" shows "--", "1" shows 开, and any other value shows 关; the refrigerator
        // line below uses the same rule.
        if (TextUtils.isEmpty(vehicle.accStatus) || vehicle.accStatus.equals("-1")) {
            acc.setText("acc状态： --");
        } else {
            acc.setText("acc状态： " + (TextUtils.equals("1", vehicle.accStatus) ? "开" : "关"));
        }

        if (TextUtils.isEmpty(vehicle.refrigerator1Status) || vehicle.refrigerator1Status.equals("-1")) {
            iscoldtp.setText("冷机状态： --");
        } else {
            iscoldtp.setText("冷机状态： " + (vehicle.refrigerator1Status.equals("1") ? "开" : "关"));
        }
        // An empty driver name leaves that row untouched; otherwise the name is set and the row is
        // made visible.
        if (TextUtils.isEmpty(vehicle.driverName)) {
        } else {
            drivers.setText(getString(R.string.drivers, vehicle.driverName));
            drivers.setVisibility(View.VISIBLE);
        }
        // With no address the whole address row is hidden rather than left blank.
        if (TextUtils.isEmpty(locationBean.msg.address)) {
            mAddressLl.setVisibility(View.GONE);
        } else {
            road.setText(locationBean.msg.address);
        }
        // Calling equals on the literal "1" keeps a null status from throwing, and a null status
        // shows 否.
        buff.setText(getString(R.string.buffs, "1".equals(vehicle.gpslocateStatus) ? "是" : "否"));
        return view;
    }
}
