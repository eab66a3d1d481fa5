/*
 * Drives the engineer's clock-in screen for one appointment: it records a start or end clock-in,
 * or, when the "clock" extra is true, only shows the stored record. In recording mode, initData
 * starts a one-second clock tick and asks for location permission. Once permission is granted,
 * AMap location fixes set the address, decide whether the device is more than 1000 m from the
 * appointment point, and enable the status button. Tapping the button picks a type code from the
 * shared status, isOutSide and isLate fields, then opens either the camera or the field-work page.
 * Both routes end in updateImg, which watermarks and uploads the photos, and only a successful
 * upload leads to clockIn posting the record. For an end clock-in, the start record is fetched
 * after the first fix so that taps are refused until 15 minutes after the start time.
 */
package zaltetia.com.jiache.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.ClockRecodBean;
import zaltetia.com.jiache.bean.UploadResultBean;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.GlideEngine;
import zaltetia.com.jiache.utils.ImageUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own AMapLocationListener, so fixes arrive in onLocationChanged; the location client
 * is created once in initPosition and released in onDestroy.
 */
public class ClockInActivity extends BaseActivity implements AMapLocationListener {

    //签到
    public static final int CAMERA_REQUEST = 100;
    /**
     * Shows the parsed appointment time; hidden once a clock-in succeeds.
     */
    @BindView(R.id.tv_appointment_date)
    TextView tvAppointmentDate;
    /**
     * Tells whether the latest fix falls inside the 1000 m range.
     */
    @BindView(R.id.tv_incloud_status)
    TextView tvIncloudStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Label on the status button. Both the location callback and the one-second tick rewrite it;
     * the tick writes the late text only while no fix has put the device out of range.
     */
    @BindView(R.id.tv_clock_in_type)
    TextView tvClockInType;
    @BindView(R.id.tv_time_now)
    TextView tvTimeNow;
    @BindView(R.id.tv_success_state)
    TextView tvSuccessState;
    @BindView(R.id.iv_success_state)
    ImageView ivSuccessState;
    /**
     * The whole clock-in panel; hidden in view-only mode and after a successful clock-in.
     */
    @BindView(R.id.ll_clock_in)
    LinearLayout llClockIn;
    @BindView(R.id.iv_inside_status)
    ImageView ivInsideStatus;
    /**
     * The tappable status button. Its background switches between the normal, late and outside
     * artwork, and onLocationChanged makes it clickable after each successful fix in recording
     * mode.
     */
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    /**
     * Visible only while the latest fix is out of range; tapping it opens ClockInLocationActivity
     * with the appointment coordinates.
     */
    @BindView(R.id.tv_why_outside)
    TextView tvWhyOutside;

    //打卡记录
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.label_start_status)
    TextView labelStartStatus;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.label_end_status)
    TextView labelEndStatus;
    @BindView(R.id.iv_dot_line)
    ImageView ivDotLine;
    @BindView(R.id.iv_end_dot)
    ImageView ivEndDot;
    @BindView(R.id.iv_start_dot)
    ImageView ivStartDot;
    /**
     * Shows the earliest allowed end clock-in time; set only in recording mode.
     */
    @BindView(R.id.tv_after_clock_in_time)
    TextView tvAfterClockTime;
    /**
     * Tapping either photo previews the matching startFilePath or endFilePath through showPre.
     */
    @BindView(R.id.iv_start_img)
    ImageView ivStartImg;
    @BindView(R.id.iv_end_img)
    ImageView ivEndImg;
    @BindView(R.id.iv_end_location)
    ImageView ivEndLocation;
    @BindView(R.id.iv_start_location)
    ImageView ivStartLocation;
    @BindView(R.id.tv_start_remark)
    TextView tvStartRemark;
    @BindView(R.id.tv_start_remark_label)
    TextView tvStartRemarklabel;
    @BindView(R.id.tv_end_remark)
    TextView tvEndRemark;
    @BindView(R.id.tv_end_remark_label)
    TextView tvEndRemarklabel;

    /**
     * Parsed from the "date" extra; stays null when parsing fails, which turns off late detection
     * in the tick.
     */
    private Date appointmentDate;
    /**
     * Start time plus 15 minutes. It is null until getClockInRecord succeeds in recording mode, so
     * end taps are not held back before then.
     */
    private Date afterDate;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper, the main
     * thread for an activity; it runs timeRunnable.
     */
    private Handler timeHandler = new Handler();
    /**
     * Format for the live clock, e.g. 09:05:30.
     */
    DateFormat shortdateFormat = new SimpleDateFormat("HH:mm:ss");
    DateFormat appointmentDateFormat = new SimpleDateFormat("yyyy年MM月dd日 EE HH时mm分");
    DateFormat minuteDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Every server time string and the "date" extra must match this pattern, or parsing throws
     * ParseException.
     */
    DateFormat defaultsecondDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set from each successful fix. Null or empty blocks tapping; it is also the watermark text
     * and the address sent with the clock-in.
     */
    private String address;
    /**
     * One-shot guard: the start record is fetched on the first successful fix only, not on every
     * later location update.
     */
    private boolean isGetRecord = true;
    /**
     * True means view-only mode: no timer and no location, only the stored record.
     */
    private boolean clock;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * 0 means a start clock-in and 1 an end clock-in. A missing extra gives -1, which getTypeCode
     * maps to -1 and clockIn sends as "end".
     */
    private int status;

    /**
     * Reference point for the 1000 m range check; falls back to 0,0 when the extras are missing.
     */
    private LatLng appointmentLatLng;
    /**
     * Latest fix coordinates, sent as "lat" and "lon" by clockIn.
     */
    private double lat;
    private double lng;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Created on the first failed fix and reused, so repeated failures do not stack dialogs.
     */
    private AlertDialog locationDialog;

    /**
     * Filled only from the field-work result; the camera route sends whatever value is held, null
     * at first.
     */
    private String remark;

    /**
     * Server-side file names of the record photos. They are appended to the file server's base URL
     * for both Glide loading and preview.
     */
    private String startFilePath;
    private String endFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here because androidx requires registration before the activity reaches
        // STARTED. activityResultCallback is a field initialiser, so it already exists when
        // onCreate runs.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.
                StartActivityForResult(), activityResultCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_in;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.clock_in);
    }

    @Override
    public void initData() {
        super.initData();
        // Chooses between view-only mode and recording mode for the rest of initData.
        clock = getIntent().getBooleanExtra("clock", false);
        status = getIntent().getIntExtra("status", -1);

        try {
            // The "date" extra must match yyyy-MM-dd HH:mm:ss. If parsing fails, appointmentDate
            // stays null and the late check in the runnable never fires.
            appointmentDate = defaultsecondDateFormat.parse(getIntent().
                    getStringExtra("date"));
            tvAppointmentDate.setText(appointmentDateFormat.format(appointmentDate));
        } catch (ParseException e) {
            e.printStackTrace();
            // A bad date only shows a toast; the screen carries on without the appointment text or
            // late detection.
            ToastUtils.s(this, "预约时间格式错误！");
        }

        // In view-only mode the record is fetched at once. The timer and location are never
        // started, so onLocationChanged never runs.
        if (clock) {
            llClockIn.setVisibility(View.GONE);
            getClockInRecord();
        } else {
            appointmentLatLng = new LatLng(getIntent().
                    getDoubleExtra("lat", 0), getIntent().
                    getDoubleExtra("lng", 0));
            //开始计时
            timeHandler.removeCallbacksAndMessages(null);
            // Posting at once draws the time without a one-second wait; removing earlier callbacks
            // first keeps a repeated initData call from running two loops.
            timeHandler.post(timeRunnable);
            //获取定位权限
            getPermissions();
        }
    }

    private void getPermissions() {

        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for both location permissions together. RxPermissions' request emits one combined
        // result, true only when all are granted, so denying either one leads to the closing
        // dialog.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.
                permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                // initPosition builds the location client only when none exists, so a second grant
                // does not start another client.
                initPosition();
            } else {
                // Not cancellable, so the only way out is its button, which finishes the screen.
                new MaterialAlertDialogBuilder(this).setMessage("请开启定位权限，否则无法定位！").
                        setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
                    finish();
                }).show();
            }
        });
    }

    @OnClick({R.id.iv_end_img, R.id.iv_start_img, R.id.ll_status, R.id.tv_why_outside})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_end_img:
                showPre(endFilePath);
                break;
            case R.id.iv_start_img:
                showPre(startFilePath);
                break;
            case R.id.ll_status:
                // The address stays null until a fix with an address arrives, so a tap before that
                // only shows a toast.
                if (TextUtils.isEmpty(address)) {
                    showShortToast("未获取到当前地址，无法打卡。");
                } else {
                    // For the end clock-in, tapping is refused until afterDate, which is the start
                    // time plus 15 minutes. With no start time on record afterDate stays null and
                    // the end clock-in goes ahead.
                    if (status != 0 && afterDate != null && Calendar.getInstance().getTime().before(afterDate))
                        showShortToast("请在" + minuteDateFormat.format(afterDate) + "后打卡");
                    else {
                        int typeCode = getTypeCode();
                        // Codes 3 (outside start) and 4 (outside end) go through
                        // FieldWorkClockInActivity to collect photos and a remark. Every other
                        // code, including -1 for an unknown status, opens the camera directly.
                        if (typeCode != 3 && typeCode != 4) {//直接调起相机
                            initCamera();
                        } else {//跳转外勤打卡页面
                            Intent intent = new Intent(this, FieldWorkClockInActivity.class);
                            intent.putExtra("address", address);
                            // The result comes back through activityResultCallback, which feeds
                            // the same upload path as the camera.
                            resultLauncher.launch(intent);
                        }
                    }
                }
                break;
            case R.id.tv_why_outside:
                // Passes the appointment coordinates from the launch intent, not the current fix.
                Intent intent = new Intent(this, ClockInLocationActivity.class);
                intent.putExtra("lat", getIntent().
                        getDoubleExtra("lat", 0));
                intent.putExtra("lng", getIntent().
                        getDoubleExtra("lng", 0));
                startActivity(intent);
                break;
        }
    }

    /**
     * Previews one record photo in PictureSelector's viewer. The stored value is a server file
     * name, so it is turned into a remote path, and downloading from the preview is turned off.
     */
    private void showPre(String filePath) {

        // With no photo on record, the tap does nothing.
        if(TextUtils.isEmpty(filePath)){
            return;
        }

        List<LocalMedia> localImages = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("http://files.example/file/p/" + filePath);
        localImages.add(localMedia);
        PictureSelector.create(this).
                themeStyle(R.style.picture_default_style).
                isNotPreviewDownload(true).
                imageEngine(GlideEngine.createGlideEngine()).
                openExternalPreview(0, localImages);
    }

    private void getClockInRecord() {
        // Fetches the clock record for the "distributeNo" extra, fills the start row and, in
        // view-only mode, the end row; in recording mode it also derives afterDate. Called from
        // initData in view-only mode and from the first fix in recording mode.
        sSharedApi.clockRecord(getIntent().getStringExtra("distributeNo"))
                .compose(Transformer.switchSchedulers(this, false)).
                subscribe(new CommonObserver<ClockRecodBean>(this) {
                    @Override
                    public void doOnNext(ClockRecodBean data) {
                        if (data.code.equals("1")) {
                            // The whole body is skipped when status is 0, so a start-status screen
                            // shows no record even in view-only mode; nothing is shown either
                            // unless the code is "1".
                            if (status != 0) {
                                try {
                                    // An unparsable startTime jumps to the catch and leaves every
                                    // row below hidden.
                                    Date startDate = defaultsecondDateFormat.parse(data.data.startTime);
                                    if (!clock) {
                                        //显示15分钟后
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(startDate);
                                        calendar.add(Calendar.MINUTE, 15);
                                        // Example: a startTime of 09:50:00 gives an afterDate of
                                        // 10:05:00, shown as 请在10:05后打卡, and onViewClicked refuses
                                        // end taps before 10:05.
                                        afterDate = calendar.getTime();
                                        tvAfterClockTime.setVisibility(View.VISIBLE);
                                        tvAfterClockTime.setText("请在" + minuteDateFormat.format(afterDate) + "后打卡");
                                    }
                                    rlStart.setVisibility(View.VISIBLE);
                                    tvStartTime.setText("开始打卡时间" + minuteDateFormat.format(startDate));
                                    int startStatus = data.data.startStatus;
                                    // Status 1 normal, 2 late, 3 missing and 4 outside each pick a
                                    // label text, color and background; any other value leaves the
                                    // label as the layout set it.
                                    if (startStatus == 1) {
                                        labelStartStatus.setText("正常");
                                        labelStartStatus.setTextColor(ContextCompat.
                                                getColor(getBaseContext(),R.color.textInstalled));
                                        labelStartStatus.setBackgroundResource(R.drawable.normal_bg);
                                    } else if (startStatus == 2) {
                                        labelStartStatus.setText("迟到");
                                        labelStartStatus.setTextColor(ContextCompat.
                                                getColor(getBaseContext(),R.color.textError));
                                        labelStartStatus.setBackgroundResource(R.drawable.late_bg);
                                    } else if (startStatus == 3) {
                                        labelStartStatus.setText("缺卡");
                                        labelStartStatus.setTextColor(ContextCompat.
                                                getColor(getBaseContext(),R.color.textToBeInstalled));
                                        labelStartStatus.setBackgroundResource(R.drawable.lack_bg);
                                    } else if (startStatus == 4) {
                                        labelStartStatus.setText("外勤");
                                        labelStartStatus.setTextColor(ContextCompat.
                                                getColor(getBaseContext(),R.color.lightBlue));
                                        labelStartStatus.setBackgroundResource(R.drawable.outside_bg);
                                        // Remarks are shown only for outside clock-ins, and only
                                        // when non-empty.
                                        if (!TextUtils.isEmpty(data.data.startRemark)) {
                                            tvStartRemark.setVisibility(View.VISIBLE);
                                            tvStartRemarklabel.setVisibility(View.VISIBLE);
                                            tvStartRemark.setText(data.data.startRemark);
                                        }
                                    }
                                    startFilePath=data.data.startFile;
                                    // An empty file name leaves the layout's image in place.
                                    if(!TextUtils.isEmpty(startFilePath)){
                                        Glide.with(getBaseContext()).load("http://files.example/file/p/" + startFilePath).into(ivStartImg);
                                    }
                                    tvStartAddress.setText(data.data.startAddress);

                                    // The end row is filled only in view-only mode, and only when
                                    // an end time exists.
                                    if (clock) {
                                        if (!TextUtils.isEmpty(data.data.endTime)) {
                                            Date endDate = defaultsecondDateFormat.parse(data.data.endTime);
                                            ivStartDot.setVisibility(View.VISIBLE);
                                            ivEndDot.setVisibility(View.VISIBLE);
                                            ivDotLine.setVisibility(View.VISIBLE);
                                            rlEnd.setVisibility(View.VISIBLE);
                                            tvEndTime.setText("结束打卡时间" + minuteDateFormat.format(endDate));
                                            int endStatus = data.data.endStatus;
                                            if (endStatus == 1) {
                                                labelEndStatus.setText("正常");
                                                labelEndStatus.setTextColor(ContextCompat.
                                                        getColor(getBaseContext(),R.color.textInstalled));
                                                labelEndStatus.setBackgroundResource(R.drawable.normal_bg);
                                            } else if (endStatus == 2) {
                                                labelEndStatus.setText("迟到");
                                                labelEndStatus.setTextColor(ContextCompat.
                                                        getColor(getBaseContext(),R.color.textError));
                                                labelEndStatus.setBackgroundResource(R.drawable.late_bg);
                                            } else if (endStatus == 3) {
                                                labelEndStatus.setText("缺卡");
                                                labelEndStatus.setTextColor(ContextCompat.
                                                        getColor(getBaseContext(),R.color.textToBeInstalled));
                                                labelEndStatus.setBackgroundResource(R.drawable.lack_bg);
                                                // A missing end clock-in has no address, photo or
                                                // location to show, so those views are hidden.
                                                tvEndAddress.setVisibility(View.GONE);
                                                ivEndImg.setVisibility(View.GONE);
                                                ivEndLocation.setVisibility(View.GONE);
                                            } else if (endStatus == 4) {
                                                labelEndStatus.setText("外勤");
                                                labelEndStatus.setTextColor(ContextCompat.
                                                        getColor(getBaseContext(),R.color.lightBlue));
                                                labelEndStatus.setBackgroundResource(R.drawable.outside_bg);
                                                if (!TextUtils.isEmpty(data.data.endRemark)) {
                                                    tvEndRemark.setVisibility(View.VISIBLE);
                                                    tvEndRemarklabel.setVisibility(View.VISIBLE);
                                                    tvEndRemark.setText(data.data.endRemark);
                                                }
                                            }
                                            endFilePath=data.data.endFile;
                                            if(!TextUtils.isEmpty(endFilePath)){
                                                Glide.with(getBaseContext()).load("http://files.example/file/p/" + endFilePath).into(ivEndImg);
                                            }
                                            tvEndAddress.setText(data.data.endAddress);


                                        }
                                    }
                                } catch (ParseException e) {
                                    // A parse failure is only logged; rows already filled stay as
                                    // they are.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                });
    }

    private void clockIn(String picPath) {
        // Posts the clock-in as JSON once the upload has returned the server file name picPath.
        // "type" calls getTypeCode again, so it reflects isOutSide and isLate at posting time;
        // "typeCode" is "begin" for status 0 and "end" for any other status.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        HashMap<String, Object> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("remark", remark);
        params.put("type", getTypeCode());
        params.put("typeCode",status==0?"begin":"end");
        params.put("address",address);
        params.put("objectNo",getIntent().getStringExtra("distributeNo"));
        params.put("file", picPath);
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params));
        sSharedApi.engineerClock(body).
                compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData data) {
                        if (data.code.equals("1")) {
                            // On success, the success state replaces the panel. Only codes 1, 3
                            // and 5 set an image, so end clock-ins (2 and 4) keep the layout's
                            // default image.
                            llClockIn.setVisibility(View.GONE);
                            tvAppointmentDate.setVisibility(View.GONE);
                            tvSuccessState.setVisibility(View.VISIBLE);
                            ivSuccessState.setVisibility(View.VISIBLE);
                            switch (getTypeCode()) {
                                case 1:
                                    ivSuccessState.setImageResource(R.mipmap.ic_common_clock_in_complete);
                                    break;
                                case 3:
                                    ivSuccessState.setImageResource(R.mipmap.ic_outside_clock_in_complete);
                                    break;
                                case 5:
                                    ivSuccessState.setImageResource(R.mipmap.ic_late_clock_in_complete);
                                    break;
                            }
                            // Sent only after success, on the "refresh" action, through the local
                            // broadcast manager, so only receivers inside this app get it.
                            LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(new Intent("refresh"));
                        }
                    }

                });
    }

    private ActivityResultCallback activityResultCallback = (ActivityResultCallback<ActivityResult>) result -> {
        // Any other result code, such as the user backing out, is ignored.
        if (result.getResultCode() == FieldWorkClockInActivity.RESULT_CODE) {
            Intent data = result.getData();
            ArrayList<LocalMedia> imgList = data.getParcelableArrayListExtra("imgList");
            // The remark is stored before updateImg, so the later clockIn call sends it.
            remark = data.getStringExtra("remark");
            // The field-work images come back as a LocalMedia list and take the same
            // watermark-and-upload path as camera photos.
            updateImg(imgList);
        }
    };

    private void initPosition() {
        // Placeholder until the first fix rewrites the label.
        tvClockInType.setText("定位中...");
        if (mLocationOption == null) {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //关闭定位缓存
            mLocationOption.setLocationCacheEnable(false);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        // Building the client only when null keeps repeated calls from registering a second
        // listener or starting a second client.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            //设置定位监听
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        // 单独拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCompress(true)
                .isEnableCrop(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理图片
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    updateImg(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    //上传图片
    private void updateImg(List<LocalMedia> pics) {
        // Watermarks each picked image with the current address and a minute-resolution time, then
        // uploads all of them as multipart parts named "file". A null or empty list still makes
        // the upload call, with no parts.
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        if (pics != null && pics.size() != 0) {
            for (int i = 0; i < pics.size(); i++) {
                LocalMedia localMedia = pics.get(i);
                String path = null;
                // A crop-only image uses the crop path, any compressed image uses the compress
                // path, and otherwise the original path is used; the second test already covers an
                // image that is both cropped and compressed.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    /*
                     * 裁剪过
                     * */
                    path = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    /*
                    压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                     */
                    path = localMedia.getCompressPath();
                } else {
                    //原图
                    path = localMedia.getPath();
                }
                //加入时间戳
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                //打上水印并保存
                try {
                    // A FileNotFoundException is only logged, and the loop still builds the part
                    // for that image.
                    ImageUtil.drawTextOnImage(path, address, time);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // The part is always read from the item's compressed path.
                File file = new File(pics.get(i).getCompressPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part fileBody =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                partList.add(fileBody);
            }
        }
        // Only a response with code "1" goes on to clockIn with the returned file name; the wait
        // dialog is hidden either way once a response arrives.
        sSharedApi.upload(partList).
                compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<UploadResultBean>(this) {
                    @Override
                    public void doOnNext(UploadResultBean bean) {
                        if (bean.code.equals("1")) {
                            clockIn(bean.data);
                        }
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means a usable fix; any other code shows the failure dialog.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功 回调信息
                if (locationDialog != null && locationDialog.isShowing()) {
                    // A later successful fix closes a failure dialog that is still open.
                    locationDialog.dismiss();
                }
                //显示当前位置
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                address = aMapLocation.getAddress();
                // Lat, lng and address are stored in both modes, but the range UI applies only in
                // recording mode.
                if (!clock) {
                    if (!TextUtils.isEmpty(address)) {
                        tvAddress.setText(address);
                        ivInsideStatus.setVisibility(View.VISIBLE);
                    }
                    // calculateLineDistance returns metres, e.g. a fix 1200 m from the appointment
                    // point counts as outside and one 800 m away as inside. Outside wins over
                    // late, because getTypeCode checks isOutSide first and the tick stops setting
                    // the late label.
                    if (AMapUtils.calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())
                            , appointmentLatLng) > 1000) {//不在范围内
                        isOutSide = true;
                        ivInsideStatus.setImageResource(R.mipmap.ic_wrong_status);
                        llStatus.setBackgroundResource(R.mipmap.ic_outside_clock_in);
                        tvIncloudStatus.setText("当前不在打卡范围内");
                        tvWhyOutside.setVisibility(View.VISIBLE);
                        if (status == 0) {
                            tvClockInType.setText("外勤打卡");
                        } else {
                            tvClockInType.setText("结束打卡");
                        }
                    } else {
                        isOutSide = false;
                        // isLate comes from the tick and is never cleared, so after the
                        // appointment time every in-range fix keeps the late label.
                        if (isLate) {
                            tvClockInType.setText("迟到打卡");
                            llStatus.setBackgroundResource(R.mipmap.ic_late_clock_in);
                        } else {
                            if (status == 0) {
                                tvClockInType.setText("开始打卡");
                            } else {
                                tvClockInType.setText("结束打卡");
                            }
                            llStatus.setBackgroundResource(R.mipmap.ic_common_clock_in);
                        }
                        ivInsideStatus.setImageResource(R.mipmap.ic_right_status);
                        tvIncloudStatus.setText("已进入打卡范围内");
                        tvWhyOutside.setVisibility(View.GONE);
                    }
                    // Set after every successful fix, even one without an address; the tap handler
                    // checks the address itself.
                    llStatus.setClickable(true);
                }
                // Runs once per screen; an end clock-in needs the start record to work out
                // afterDate.
                if (isGetRecord) {
                    isGetRecord = false;
                    if (status != 0) {//当为结束打卡需要获取开始打卡时间
                        getClockInRecord();
                    }
                }
            } else {
                //定位失败弹窗
                if (locationDialog == null) {
                    // Non-cancellable, and its button finishes the activity, so a failed fix
                    // either recovers through a later fix or ends the screen.
                    locationDialog = new MaterialAlertDialogBuilder(this).setCancelable(false).create();
                    locationDialog.setMessage("定位失败，请检查网络或者GPS是否开启");
                    locationDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
                // Repeated failures reuse the same dialog and only show it when it is not already
                // on screen.
                if (!locationDialog.isShowing()) {
                    locationDialog.show();
                }
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Example cases: status 0 outside gives 3 even when late; status 0 in range and late gives 5;
     * status 0 in range and on time gives 1. Status 1 gives 4 outside and 2 in range, and any
     * other status gives -1.
     */
    private int getTypeCode() {
        int typeCode = -1;//0-开始打卡：1-正常打卡；3-进入外勤打卡；5-迟到打卡  1-结束打卡 2-正常打卡 4-外勤打卡
        if (status == 0) {
            if (isOutSide) {
                typeCode = 3;
            } else if (isLate) {
                typeCode = 5;
            } else {
                typeCode = 1;
            }
        } else if (status == 1) {
            if (isOutSide) {
                typeCode = 4;
            } else {
                typeCode = 2;
            }
        }
        return typeCode;
    }

    /**
     * Written only by onLocationChanged and false until the first fix; a tap before any fix is
     * already refused by the empty-address check.
     */
    private boolean isOutSide = false;
    /**
     * Tick interval in milliseconds.
     */
    private final int HEART_BEAT_RATE = 1000;
    /**
     * Set by the tick once the appointment time has passed, and never reset.
     */
    private boolean isLate = false;

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            Date date = new Date();
            tvTimeNow.setText(shortdateFormat.format(date));//更新时间
            // Late is marked only for start clock-ins with a parsed appointment time while no fix
            // has shown the device out of range; e.g. an appointment at 09:00:00 and a current
            // time of 09:00:01 marks the clock-in late.
            if (!isOutSide && appointmentDate != null && date.after(appointmentDate) && status==0) {//判断是否迟到
                llStatus.setBackgroundResource(R.mipmap.ic_late_clock_in);
                isLate = true;
                tvClockInType.setText("迟到打卡");
            }
            // Reposts itself every second until onDestroy removes it.
            timeHandler.postDelayed(this, HEART_BEAT_RATE);//每隔1秒循环执行run方法
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticking loop so it no longer touches views after destruction, then stops
        // location updates and releases the location client.
        timeHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
