/*
 * A four-step form for adding a vehicle to an order: the steps collect base data, then peripherals
 * with oil-rod data from OilInfoActivity, then the remaining fields, then show a summary for
 * submission. mCurrentStep picks which step layout is shown and what the Next and Previous buttons
 * do. Values picked in popups are kept in fields. One shared bottom sheet hosts every wheel and
 * search popup. Company and dictionary lists are fetched from sSharedApi on first use and cached.
 * submitData turns the snapshot fields, the oil bundle and the field texts into a JSON map, then
 * broadcasts refresh and finishes when the server reports success.
 */
package zaltetia.com.jiache.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.ArrayWheelAdapter;
import zaltetia.com.jiache.adapter.CompanyAdapter;
import zaltetia.com.jiache.adapter.HostAdapter;
import zaltetia.com.jiache.adapter.SimAdapter;
import zaltetia.com.jiache.adapter.SimIccidAdapter;
import zaltetia.com.jiache.adapter.VideoMonitoringAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.CompanyBean;
import zaltetia.com.jiache.bean.DictionaryBean;
import zaltetia.com.jiache.bean.HostListBean;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.bean.SimBean;
import zaltetia.com.jiache.bean.VideoMonitoringBean;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.widget.HideSoftInputBottomSheetDialog;
import zaltetia.com.jiache.widget.KeyboardUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 加车-车辆概述填写界面
 */
public class ExtraCarActivity extends BaseActivity {

    /**
     * ButterKnife injects each annotated view by its layout id. Several fields with the et prefix
     * are TextViews whose text is set by code from popup choices or screen results rather than
     * typed.
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_affiliated_company)
    EditText etAffiliatedCompany;
    @BindView(R.id.et_plate_number)
    EditText etPlateNumber;
    @BindView(R.id.et_host_number)
    EditText etHostNumber;
    @BindView(R.id.et_power_type)
    EditText etPowerType;
    @BindView(R.id.et_facility_type)
    TextView etFacilityType;
    @BindView(R.id.et_sim)
    EditText etSim;
    @BindView(R.id.et_real_sim)
    EditText etRealSim;
    @BindView(R.id.et_sim_iccid)
    EditText etSimIccid;
    @BindView(R.id.et_mileage)
    EditText etMileage;
    @BindView(R.id.et_use_type)
    EditText etUseType;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * The four step containers. Each Next or Previous transition hides one of them and shows its
     * neighbour, and sets mCurrentStep to match.
     */
    @BindView(R.id.ll_first_step)
    LinearLayout llFirstStep;
    @BindView(R.id.ll_second_step)
    LinearLayout llSecondStep;
    @BindView(R.id.ll_third_step)
    LinearLayout llThirdStep;
    @BindView(R.id.ll_fourth_step)
    LinearLayout llFourthStep;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.btn_previous_step)
    Button btnPreviousStep;
    @BindView(R.id.et_oil_rod_info)
    TextView etOilRodInfo;
    @BindView(R.id.ll_peripheral_info)
    LinearLayout llPeripheralInfo;
    @BindView(R.id.et_temperature_number)
    EditText etTemperatureNumber;
    @BindView(R.id.et_temperature_type)
    TextView etTemperatureType;
    @BindView(R.id.et_refrigerator_number)
    EditText etRefrigeratorNumber;
    @BindView(R.id.et_refrigerator_type)
    TextView etRefrigeratorType;
    @BindView(R.id.et_door_number)
    EditText etDoorNumber;
    @BindView(R.id.et_door_type)
    TextView etDoorType;
    @BindView(R.id.et_video_monitoring)
    TextView etVideoMonitoring;
    @BindView(R.id.rv_video_monitoring)
    RecyclerView rvVideoMonitoring;
    @BindView(R.id.tv_active_safety_type)
    TextView tvActiveSafetyType;

    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Read-only views for the step 4 summary, filled by showInfo each time step 3 is left.
     */
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_appointment_date)
    TextView tvAppointmentDate;
    @BindView(R.id.tv_contacts_info)
    TextView tvContactsInfo;
    @BindView(R.id.tv_contacts_address)
    TextView tvContactsAddress;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_engineer_sign)
    TextView tvEngineerSign;
    @BindView(R.id.tv_remark_info)
    TextView tvRemarkInfo;
    /**
     * Step 4 needs the startup, light, horn and center-control boxes ticked before it submits. The
     * humidity box is not required and is only sent as humOrTem.
     */
    @BindView(R.id.cb_use_humidity)
    CheckBox cbUseHumidity;
    @BindView(R.id.cb_startup_status)
    CheckBox cbStartUpStatus;
    @BindView(R.id.cb_light_status)
    CheckBox cbLightStatus;
    @BindView(R.id.cb_horn_status)
    CheckBox cbHornStatus;
    @BindView(R.id.cb_center_control_status)
    CheckBox cbCenterControlStatus;

    /**
     * A single bottom sheet shared by every wheel and search popup. Each popup replaces its
     * content view, so only one can be open at a time. Listeners set on it stay attached across
     * popups until they are replaced.
     */
    private HideSoftInputBottomSheetDialog hideSoftInputBottomSheetDialog;
    /**
     * The recycler of the most recent search popup, reassigned each time initSearchPop inflates a
     * new layout.
     */
    private RecyclerView mRvSearchResults;

    /**
     * Runs from 1 to 4. It decides what Next does and which layout Previous returns to.
     */
    private int mCurrentStep = 1;//当前所处的步骤
    /**
     * Stays 0 until a usage is confirmed, then becomes the wheel index plus 1. For example, the
     * third entry gives 3, which is sent as usageStatus.
     */
    private int usageStatus = 0;//车辆使用方式
    /**
     * An index into videoMonitoringTypes: 0 none, 1 ordinary video, 2 active safety. Any non-zero
     * value enables the channel list, the videoConfigs payload and the camera count.
     */
    private int videoMonitoring = 0;//摄像头类型
    /**
     * -1 means nothing has been chosen, and submitData then leaves powerType out. Otherwise it is
     * an index into powerTypes.
     */
    private int powerType = -1;//动力类型
    /**
     * Copied from the selected host. It picks the active-safety label and is handed to the video
     * adapter as its list type.
     */
    private int supplier = 0;//主机厂家 1:有为 2:博实结 其他:无

    /**
     * The order passed in the launch intent under dataBean. Its fields are read in initData,
     * showInfo and submitData, so the screen relies on it being supplied.
     */
    private OrderDetailInfo dataBean;//订单详情

    /**
     * The positions in these arrays are the values stored in powerType and videoMonitoring and
     * then submitted, so reordering entries changes what the server receives.
     */
    private String[] powerTypes = {"油车", "电车", "油电混合", "氢能源"};//动力类型
    private String[] videoMonitoringTypes = {"未安装", "普通视频", "主动安全"};//摄像头类型

    private String mCompanyId;//所属企业ID
    private String mCompanyName;//所属企业名称
    /**
     * A snapshot of the step 1 inputs taken by checkFirstStepData. showInfo and submitData read
     * these copies, not the live fields.
     */
    private String vehicleNo;//车牌号
    private String hostNumber;//主机编号
    private String facilityType;//设备型号
    private String simNo;//sim卡号
    private String realSimNo;//实际号码
    private String mile;//里程
    private String useType;//使用方式

    //外设信息 数据
    private String temperatureModel;//温度传感器类型
    /**
     * Dictionary CODE values of the chosen peripherals, all null until a choice is confirmed.
     * refrigeratorType and magnetism become empty strings when the leading none entry is picked.
     */
    private String refrigeratorType;//冷机类型
    private String magnetism;//门磁类型
    /**
     * The id of the SIM record picked in either SIM popup. It is submitted as simcard instead of
     * the typed number.
     */
    private String simId;//sim卡id
    /**
     * The deviceModel of the selected host, submitted as deviceType.
     */
    private String deviceType;//设备类型


    /**
     * Filled by the first successful company load. searchCompany fetches again only while the list
     * is empty, and company search filters this list locally.
     */
    private List<CompanyBean.CompanyInfo> mCompanyData = new ArrayList<>();
    /**
     * Dictionary entries fetched the first time their wheel is opened, then kept. Wheel indices
     * are mapped back into these lists to find each CODE.
     */
    private ArrayList<DictionaryBean> mTempType = new ArrayList<>();
    private ArrayList<DictionaryBean> mRefrigeratorType = new ArrayList<>();
    private ArrayList<DictionaryBean> mDoorType = new ArrayList<>();
    private ArrayList<DictionaryBean> mCameraType = new ArrayList<>();
    /**
     * Channel rows for the camera list. genChannel rebuilds them whenever a non-zero camera type
     * is confirmed, and setList hands them to the adapter.
     */
    private ArrayList<VideoMonitoringBean> videoMonitoringData = new ArrayList<>();

    /**
     * Adapters are created once and reattached each time their popup opens. The popup's dismiss
     * listener clears their data.
     */
    private CompanyAdapter mCompanyAdapter = new CompanyAdapter(R.layout.item_name, new ArrayList<>());
    private HostAdapter mHostAdapter = new HostAdapter(R.layout.item_name, new ArrayList<>());
    private SimAdapter mSimAdapter = new SimAdapter(R.layout.item_name, new ArrayList<>());
    private VideoMonitoringAdapter mVideoMonitoringAdapter = new VideoMonitoringAdapter(R.layout.item_video_monitoring, new ArrayList<>());
    private SimIccidAdapter mSimIccidAdapter = new SimIccidAdapter(R.layout.item_name, new ArrayList<>());

    /**
     * Extras returned by OilInfoActivity. It starts empty, is replaced by each matching result,
     * and is passed as extras on every launch of that screen.
     */
    private Bundle bundle = new Bundle();

    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extra_car;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.add_car);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AndroidX result API requires registration before the activity starts, so it happens
        // here in onCreate. activityResultCallback is already set because instance field
        // initializers run before onCreate.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , activityResultCallback);
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted by a confirm dialog. Only the negative button, labelled confirm,
        // finishes the activity; the positive one just closes the dialog.
        new MaterialAlertDialogBuilder(this).setMessage("是否退出加车？").setPositiveButton("取消", (di, which) -> di.dismiss())
                .setNegativeButton("确定", (di, which) -> {
                    di.dismiss();
                    finish();
                }).show();
    }

    private ActivityResultCallback activityResultCallback = (ActivityResultCallback<ActivityResult>) result -> {
        // Only results carrying OilInfoActivity.OILINFO_RESULTCODE are handled, and each one
        // replaces the whole bundle. The label is filled only when oilRodType is non-empty, and
        // step 2 relies on that label to advance.
        if (result.getResultCode() == OilInfoActivity.OILINFO_RESULTCODE) {
            bundle = result.getData().getExtras();
            if (!TextUtils.isEmpty(bundle.getString("oilRodType"))) {
                etOilRodInfo.setText("已填写");
            } else {
                etOilRodInfo.setText("");
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // The order must come from the intent before the company callback compares against its
        // companyName.
        dataBean = (OrderDetailInfo) getIntent().getSerializableExtra("dataBean");
        // Loads companies with the wait dialog and preselects each entry whose text equals the
        // order's company name. The loop does not stop at a match, so with duplicate names the
        // last one wins. The loaded list also becomes the cache that searchCompany reuses.
        sSharedApi.getCompanyName()
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<CompanyBean>(this) {
                    @Override
                    public void doOnNext(CompanyBean bean) {
                        if (bean.code.equals("1")) {
                            mCompanyData.addAll(bean.msg);
                            for (CompanyBean.CompanyInfo companyInfo : mCompanyData) {
                                if (companyInfo.text != null&&companyInfo.text.equals(dataBean.companyName)) {
                                    mCompanyId = companyInfo.id;
                                    mCompanyName = dataBean.companyName;
                                    etAffiliatedCompany.setText(mCompanyName);
                                }
                            }

                        }
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public void initListener() {
        // This must run after initView, which creates the dialog. Once the sheet's container
        // exists, setting it non-hideable stops a drag from hiding the popup, so the Cancel and
        // Commit views are the way to close it.
        hideSoftInputBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = hideSoftInputBottomSheetDialog.findViewById(zaltetia.com.jiache.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setHideable(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Attaches the shared keyboard handling to the scroll view.
        KeyboardUtils.setupKeyboardListener(this, nestedScrollView);
        // The sheet is created once here and reused by every popup; initListener depends on it
        // already existing.
        hideSoftInputBottomSheetDialog = new HideSoftInputBottomSheetDialog(this, R.style.BottomSheetSearchDialogBg);

        // The span over index 0 to 1 replaces the first of the two leading spaces with the edit
        // icon, and the second space leaves a gap before the hint. Bounds must be set, or the
        // ImageSpan has no size to draw.
        SpannableString spannableString = new SpannableString("  请输入备注信息");
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_edit);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        rvVideoMonitoring.setAdapter(mVideoMonitoringAdapter);
        // Strips spaces from the plate as it is typed or pasted.
        etPlateNumber.setFilters(new InputFilter[]{new SpaceFilter()});
        etRemark.setHint(spannableString);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 400. For example, 12 characters show 12/400.
                tvCount.setText(s.length() + "/400");
            }
        });
    }

    /**
     * One handler covers every tappable field and both step buttons. Wheel popups are opened with
     * a type code that the Commit handler in initWheelPop switches on, and search popups use codes
     * 1 to 4.
     */
    @OnClick({R.id.et_affiliated_company, R.id.et_host_number, R.id.et_sim, R.id.et_sim_iccid, R.id.et_use_type
            , R.id.et_temperature_type, R.id.et_refrigerator_type, R.id.et_door_type, R.id.btn_next_step, R.id.btn_previous_step
            , R.id.et_video_monitoring, R.id.et_power_type, R.id.et_oil_rod_info, R.id.et_temperature_number
            , R.id.et_refrigerator_number, R.id.et_door_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_affiliated_company:
                searchCompany();
                break;
            case R.id.et_host_number:
                initSearchPop(2);
                break;
            case R.id.et_sim:
                initSearchPop(3);
                break;
            case R.id.et_sim_iccid:
                initSearchPop(4);
                break;
            case R.id.et_use_type:
                List<String> list = new ArrayList<>();
                list.add("购买");
                list.add("租赁");
                list.add("借用");
                list.add("测试");
                initWheelPop(list, 0);
                break;
            case R.id.et_temperature_type:
                // On the first tap the dictionary is fetched, and its callback opens the wheel;
                // later taps reuse the cache. The temperature list has no none entry, so wheel
                // index and list index match. An empty server list leaves the cache empty, so the
                // next tap fetches again.
                if (mTempType.size() == 0)
                    getTempType(true);
                else
                    initWheelPop(getStringListSimple(mTempType), 1);
                break;
            case R.id.et_refrigerator_type:
                // This list gets a leading none entry, so the Commit handler subtracts 1 to reach
                // the dictionary entry.
                if (mRefrigeratorType.size() == 0)
                    getRefrigeratorType(true);
                else
                    initWheelPop(getStringList(mRefrigeratorType), 2);
                break;
            case R.id.et_refrigerator_number:
                // Refrigerator counts run from 0 to 2, door counts from 0 to 3 and temperature
                // counts from 0 to 4.
                initWheelPop(getNumberList(2), 11);
                break;
            case R.id.et_door_type:
                if (mDoorType.size() == 0)
                    getDoorcontactType(true);
                else
                    initWheelPop(getStringList(mDoorType), 3);
                break;
            case R.id.et_door_number:
                initWheelPop(getNumberList(3), 12);
                break;
            case R.id.btn_next_step:
                if (mCurrentStep == 1) {//第一步，基础信息填写
                    checkFirstStepData();
                } else if (mCurrentStep == 2) {//第二步，外设信息填写
                    // Step 2 only requires the oil label that the result callback fills. Sensor
                    // and camera choices are optional.
                    if (TextUtils.isEmpty(etOilRodInfo.getText().toString())) {
                        showShortToast("请输入油杆信息");
                    } else {
                        llSecondStep.setVisibility(View.GONE);
                        llThirdStep.setVisibility(View.VISIBLE);
                        mCurrentStep = 3;
                    }
                } else if (mCurrentStep == 3) {//第三步，车辆概述填写
                    showInfo();
                } else if (mCurrentStep == 4) {//安装提交
                    // All four post-install checks must be ticked. The actual submit happens only
                    // from the confirm dialog's positive button.
                    if (cbHornStatus.isChecked() && cbLightStatus.isChecked() && cbStartUpStatus.isChecked() && cbCenterControlStatus.isChecked()) {
                        new MaterialAlertDialogBuilder(this).setMessage("确定提交?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitData();
                            }
                        }).setNegativeButton("取消", null).show();
                    } else {
                        new MaterialAlertDialogBuilder(this).setMessage("请重新进行安装后车辆检查?").setNegativeButton("确定", null).show();
                    }
                }
                break;
            case R.id.btn_previous_step:
                // Going back only swaps visibility and keeps every entered value. Step 1 values
                // are read again the next time Next is pressed there.
                if (mCurrentStep == 2) {
                    llFirstStep.setVisibility(View.VISIBLE);
                    llSecondStep.setVisibility(View.GONE);
                    mCurrentStep = 1;
                } else if (mCurrentStep == 3) {
                    llSecondStep.setVisibility(View.VISIBLE);
                    llThirdStep.setVisibility(View.GONE);
                    mCurrentStep = 2;
                } else if (mCurrentStep == 4) {
                    llThirdStep.setVisibility(View.VISIBLE);
                    llFourthStep.setVisibility(View.GONE);
                    // Restores the label that showInfo changed to the submit text.
                    btnNextStep.setText("下一步");
                    mCurrentStep = 3;
                }
                break;
            case R.id.et_video_monitoring:
                initWheelPop(Arrays.asList(videoMonitoringTypes), 7);
                break;
            case R.id.et_power_type:
                initWheelPop(Arrays.asList(powerTypes), 6);
                break;
            case R.id.et_oil_rod_info:
                // The current bundle goes out as extras, so a relaunch receives whatever the last
                // result held.
                resultLauncher.launch(new Intent(this, OilInfoActivity.class).putExtras(bundle));
                break;
            case R.id.et_temperature_number:
                initWheelPop(getNumberList(4), 10);
                break;
        }
    }

    /**
     * 显示确认信息
     */
    private void showInfo() {
        // Rebuilt each time step 4 is entered. The base info comes from the step 1 snapshot, and
        // the peripheral rows come from the oil bundle and the current field texts.
        tvCompanyName.setText(dataBean.companyName);
        tvAppointmentDate.setText(dataBean.appointmentDate);
        tvContactsInfo.setText(dataBean.contacts + "  " + dataBean.phone);
        tvContactsAddress.setText(dataBean.address);
        tvBaseInfo.setText("车牌号：" + vehicleNo + "\n主机编号：" + hostNumber + "\n设备型号：" + facilityType + "\nSIM卡号：" + simNo
                + "\n实际卡号：" + realSimNo + "\n里程：" + mile + "\n货运信息：" + (rbYes.isChecked() ? "是" : "否") + "\n使用方式：" + useType);

        // Cleared first so that repeated visits do not stack duplicate rows.
        llPeripheralInfo.removeAllViews();
        // oilRodNumbers falls back to "0" when absent, so the row reads type/0.
        addInfo("油杆类型/个数", bundle.getString("oilRodType") + "/" + bundle.getString("oilRodNumbers", "0"));
        addInfo("温度类型/个数", etTemperatureType.getText().toString() + "/" + etTemperatureNumber.getText().toString());
        addInfo("冷机类型/个数", etRefrigeratorType.getText().toString() + "/" + etRefrigeratorNumber.getText().toString());
        addInfo("门磁类型/个数", etDoorType.getText().toString() + "/" + etDoorNumber.getText().toString());

        String videoMonitoringType = "";
        // The summary uses its own labels; index 0 shows none rather than the wheel's
        // not-installed text.
        if (videoMonitoring == 0) {
            videoMonitoringType = "无";
        } else if (videoMonitoring == 1) {
            videoMonitoringType = "普通视频";
        } else if (videoMonitoring == 2) {
            videoMonitoringType = "主动安全";
        }


        // Counts the channel rows flagged isSelected. With camera type 0 it stays 0 even if old
        // rows remain. submitData repeats this count as cameraNum.
        int selRecords = 0;
        if (videoMonitoring != 0) {
            for (VideoMonitoringBean videoMonitoringBean : videoMonitoringData) {
                if (videoMonitoringBean.isSelected) {
                    selRecords++;
                }
            }
        }
        addInfo("摄像头类型/个数", videoMonitoringType + "/" + selRecords);
        addInfo("主动安全类型", tvActiveSafetyType.getText().toString());
        tvEngineerSign.setText(dataBean.engineerName);
        tvRemarkInfo.setText(etRemark.getText().toString());

        llThirdStep.setVisibility(View.GONE);
        llFourthStep.setVisibility(View.VISIBLE);
        btnNextStep.setText("提交");
        mCurrentStep = 4;
    }

    private void addInfo(String label, String value) {
        // Inflates one label/value row into the peripheral summary, in call order.
        View view = inflateView(R.layout.item_peripheral_info);
        TextView tvType = view.findViewById(R.id.tv_name);
        TextView tvNumber = view.findViewById(R.id.tv_type_and_number);
        tvType.setText(label);
        tvNumber.setText(value);
        llPeripheralInfo.addView(view);
    }

    /**
     * The range includes max, so getNumberList(3) yields 0, 1, 2, 3: four entries whose index
     * equals their value.
     */
    private List<String> getNumberList(int max) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Puts a none entry at index 0, which shifts every dictionary name by one. The Commit handlers
     * undo the shift with index minus 1.
     */
    private List<String> getStringList(List<DictionaryBean> list) {
        List<String> stringList = new ArrayList<>();
        stringList.add("无");
        for (DictionaryBean bean : list) {
            stringList.add(bean.NAME);
        }
        return stringList;
    }

    /**
     * Keeps indices aligned with the source list. It is used where no none choice is offered.
     */
    private List<String> getStringListSimple(List<DictionaryBean> list) {
        List<String> stringList = new ArrayList<>();
        for (DictionaryBean bean : list) {
            stringList.add(bean.NAME);
        }
        return stringList;
    }

    /**
     * 检查第一步数据
     */
    private void checkFirstStepData() {
        // Every step 1 field is snapshotted before validation, so the copies update even when a
        // check fails. Checks run in order and only the first failure is shown.
        vehicleNo = etPlateNumber.getText().toString();
        hostNumber = etHostNumber.getText().toString();
        facilityType = etFacilityType.getText().toString();
        simNo = etSim.getText().toString();
        realSimNo = etRealSim.getText().toString();
        mile = etMileage.getText().toString();
        useType = etUseType.getText().toString();

        // Both id and name come only from a selection, either initData's match or the company
        // popup. The field's own text is not read here.
        if (TextUtils.isEmpty(mCompanyName) || TextUtils.isEmpty(mCompanyId)) {
            showShortToast(R.string.please_input_company_name);
        } else if (TextUtils.isEmpty(vehicleNo)) {
            showShortToast(R.string.please_input_license_plate);
        } else if (vehicleNo.length() < 6 || vehicleNo.length() > 8) {
            showShortToast("车牌号在6-8位");
        } else if (TextUtils.isEmpty(hostNumber)) {
            showShortToast(R.string.please_select_host_number);
        } else if (TextUtils.isEmpty(facilityType)) {
            showShortToast(R.string.please_input_facility_type);
        } else if (TextUtils.isEmpty(simNo)) {
            showShortToast(R.string.please_select_sim);
        } else if (TextUtils.isEmpty(realSimNo)) {
            showShortToast(R.string.please_input_real_sim);
        } else if (TextUtils.isEmpty(mile)) {
            showShortToast(R.string.please_input_mil);
        } else if (TextUtils.isEmpty(useType)) {
            showShortToast(R.string.please_select_use_type);
        } else {
            llFirstStep.setVisibility(View.GONE);
            llSecondStep.setVisibility(View.VISIBLE);
            // The Previous button is first shown on leaving step 1.
            btnPreviousStep.setVisibility(View.VISIBLE);
            mCurrentStep = 2;
        }
    }

    /**
     * 查询温度传感器
     */
    private void getTempType(boolean isShowDialog) {
        // isShowDialog controls the wait dialog. The callback adds the results to the cache and
        // immediately opens wheel type 1.
        sSharedApi.getDicData("tempType")
                .compose(Transformer.switchSchedulers(this, isShowDialog))
                .subscribe(new CommonObserver<List<DictionaryBean>>(this) {
                    @Override
                    public void doOnNext(List<DictionaryBean> list) {
                        mTempType.addAll(list);
                        initWheelPop(getStringListSimple(mTempType), 1);
                        hideWaitDialog();
                    }
                });
    }


    /**
     * 查询门磁传感器
     */
    private void getDoorcontactType(boolean isShowDialog) {
        // Fills the door-contact cache and opens wheel type 3, whose list starts with the none
        // entry.
        sSharedApi.getDicData("magneticType")
                .compose(Transformer.switchSchedulers(this, isShowDialog))
                .subscribe(new CommonObserver<List<DictionaryBean>>(this) {
                    @Override
                    public void doOnNext(List<DictionaryBean> list) {
                        mDoorType.addAll(list);
                        initWheelPop(getStringList(mDoorType), 3);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 查询冷机传感器
     */
    private void getRefrigeratorType(boolean isShowDialog) {
        // Fills the refrigerator cache and opens wheel type 2, whose list starts with the none
        // entry.
        sSharedApi.getDicData("refrigeratorType")
                .compose(Transformer.switchSchedulers(this, isShowDialog))
                .subscribe(new CommonObserver<List<DictionaryBean>>(this) {
                    @Override
                    public void doOnNext(List<DictionaryBean> list) {
                        mRefrigeratorType.addAll(list);
                        initWheelPop(getStringList(mRefrigeratorType), 2);
                        hideWaitDialog();
                    }
                });
    }


    /**
     * 查询sim
     *
     * @param type 类型
     */
    private void searchSim(String no, String iccid, int type) {

        // Requests page 1 with up to 50 rows, filtering by number or by ICCID while the other
        // argument is empty. Type 3 fills the number popup's adapter and any other type fills the
        // ICCID popup's. No wait dialog is shown, and a code other than 1 leaves the list
        // unchanged.
        sSharedApi.querySim(1, 50, no, iccid)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<SimBean>(this) {
                    @Override
                    public void doOnNext(SimBean simBean) {
                        if (simBean.code.equals("1")) {
                            if (type == 3) {
                                mSimAdapter.setList(simBean.data.rows);
                            } else {
                                mSimIccidAdapter.setList(simBean.data.rows);
                            }
                        }
                        hideWaitDialog();
                    }
                });
    }


    /**
     * 查询所属企业
     */
    private void searchCompany() {
        // An empty cache triggers a load that opens the popup from its callback. Otherwise the
        // popup opens straight away over the cached list.
        if (mCompanyData.isEmpty()) {
            sSharedApi.getCompanyName()
                    .compose(Transformer.switchSchedulers(this, true))
                    .subscribe(new CommonObserver<CompanyBean>(this) {
                        @Override
                        public void doOnNext(CompanyBean bean) {
                            if (bean.code.equals("1")) {
                                mCompanyData.addAll(bean.msg);
                                initSearchPop(1);
                            }
                            hideWaitDialog();

                        }
                    });
        } else {
            initSearchPop(1);
        }
    }


    /**
     * 查询主机
     *
     * @param code 查询条件
     */
    private void searchHostNumber(String code) {
        // Fetches hosts matching the submitted text without a wait dialog. A code other than 1
        // leaves the current list unchanged.
        sSharedApi.getEquipmentInfo(code)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<HostListBean>(this) {
                    @Override
                    public void doOnNext(HostListBean bean) {
                        if (bean.code.equals("1")) {
                            mHostAdapter.setList(bean.data);
                        }
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 初始化滚轮类型弹窗
     *
     * @param items    选择数据
     * @param type     类型索引
     */
    private void initWheelPop(List<String> items, int type) {
        // Replaces the shared sheet's content with a fresh non-cyclic wheel of the given items
        // showing 7 rows. Commit reads the wheel's current index when tapped, stores it according
        // to type, then dismisses.
        View view = inflateView(R.layout.dialog_wheel);
        MaterialTextView mtvCancel = view.findViewById(R.id.mtv_cancel);
        MaterialTextView mtvCommit = view.findViewById(R.id.mtv_commit);
        mtvCancel.setOnClickListener(v -> hideSoftInputBottomSheetDialog.dismiss());

        WheelView wheelSelect = view.findViewById(R.id.wheel_select);
        wheelSelect.setCyclic(false);
        wheelSelect.setItemsVisibleCount(7);
        wheelSelect.setAdapter(new ArrayWheelAdapter<>(items));

        hideSoftInputBottomSheetDialog.setContentView(view);
        hideSoftInputBottomSheetDialog.show();

        mtvCommit.setOnClickListener(v -> {
            switch (type) {
                case 0://车辆使用方式
                    etUseType.setText(items.get(wheelSelect.getCurrentItem()));
                    // For example, picking the second usage stores 2.
                    usageStatus = wheelSelect.getCurrentItem() + 1;
                    break;
                case 1://温度传感器类型
                    etTemperatureType.setText(items.get(wheelSelect.getCurrentItem()));
                    // No none entry exists here, so the index maps directly: wheel index 2 reads
                    // mTempType.get(2).
                    temperatureModel = mTempType.get(wheelSelect.getCurrentItem()).CODE;
                    break;
                case 2://冷机传感器类型
                    etRefrigeratorType.setText(items.get(wheelSelect.getCurrentItem()));
                    // Index 0 is the none entry and clears the code. Index 3 reads
                    // mRefrigeratorType.get(2).
                    if (wheelSelect.getCurrentItem() == 0) {
                        refrigeratorType = "";
                    } else {
                        refrigeratorType = mRefrigeratorType.get(wheelSelect.getCurrentItem() - 1).CODE;
                    }
                    break;
                case 11://冷机传感器数量
                    etRefrigeratorNumber.setText(items.get(wheelSelect.getCurrentItem()));
                    break;
                case 3://门磁传感器类型
                    etDoorType.setText(items.get(wheelSelect.getCurrentItem()));
                    // Same offset as the refrigerator case: index 0 clears magnetism, and higher
                    // indices read the entry one position lower.
                    if (wheelSelect.getCurrentItem() == 0) {
                        magnetism = "";
                    } else {
                        magnetism = mDoorType.get(wheelSelect.getCurrentItem() - 1).CODE;
                    }
                    break;
                case 12://门磁传感器数量
                    etDoorNumber.setText(items.get(wheelSelect.getCurrentItem()));
                    break;
                case 7://摄像头类型
                    etVideoMonitoring.setText(items.get(wheelSelect.getCurrentItem()));
                    // The stored index matches videoMonitoringTypes, and 0 hides the channel list.
                    videoMonitoring = wheelSelect.getCurrentItem();
                    if (videoMonitoring == 0) {
                        rvVideoMonitoring.setVisibility(View.GONE);
                    } else {
                        rvVideoMonitoring.setVisibility(View.VISIBLE);
                        // Both camera types rebuild the same six channels, which discards any
                        // edits made to the previous rows.
                        switch (videoMonitoring) {
                            case 1:
                                genChannel();
                                break;
                            case 2:
                                genChannel();
                                break;
                        }
                        //根据主机厂家设置列表类型
                        mVideoMonitoringAdapter.setType(supplier);
                        mVideoMonitoringAdapter.setList(videoMonitoringData);
                        // The header is added only once, however many times a camera type is
                        // confirmed.
                        if (!mVideoMonitoringAdapter.hasHeaderLayout()) {
                            View headerView = LayoutInflater.from(this).inflate(
                                    R.layout.header_title, rvVideoMonitoring, false);
                            mVideoMonitoringAdapter.addHeaderView(headerView);
                        }
                    }
                    break;
                case 6://动力类型
                    etPowerType.setText(items.get(wheelSelect.getCurrentItem()));
                    // powerType becomes 0 to 3 here, which makes submitData include it.
                    powerType = wheelSelect.getCurrentItem();
                    break;
                case 10://温度传感器数量
                    etTemperatureNumber.setText(items.get(wheelSelect.getCurrentItem()));
                    break;
            }
            hideSoftInputBottomSheetDialog.dismiss();
        });
    }

    /**
     * 生成6路摄像头通道
     */
    private void genChannel() {
        // Clears and refills the shared list with six entries numbered 1 to 6, each given the
        // current videoMonitoring. It must run after videoMonitoring is updated.
        videoMonitoringData.clear();
        for (int i = 0; i < 6; i++) {
            videoMonitoringData.add(new VideoMonitoringBean(i + 1, true, "", videoMonitoring, "PT"));
        }
    }

    /**
     * 查询条件弹窗
     *
     * @param type 查询类型 1:所属企业 2:主机编号 3:sim 4:sim的iccid
     */
    private void initSearchPop(int type) {
        // Builds a fresh search popup inside the shared sheet; queries act only on submit, not
        // while typing. The SearchView is expanded, then its focus is cleared once the view is
        // attached. Each opening inflates a new RecyclerView, so divider decorations do not
        // accumulate.
        View view = inflateView(R.layout.dialog_search);
        SearchView searchView = view.findViewById(R.id.search_view);
        MaterialTextView mtvCancel = view.findViewById(R.id.mtv_cancel);
        mtvCancel.setOnClickListener(v -> hideSoftInputBottomSheetDialog.dismiss());

        searchView.onActionViewExpanded();
        searchView.post(searchView::clearFocus);

        mRvSearchResults = view.findViewById(R.id.rv_vehicles);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.common_recycle_divider);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        mRvSearchResults.addItemDecoration(dividerItemDecoration);

        // Clears this popup's adapter data so the next opening starts empty. The listener stays on
        // the shared sheet until another search popup replaces it, so closing a later wheel popup
        // clears the same list again.
        hideSoftInputBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (type == 1) {
                    mCompanyAdapter.getData().clear();
                } else if (type == 2) {
                    mHostAdapter.getData().clear();
                } else if (type == 3) {
                    mSimAdapter.getData().clear();
                } else if (type == 4) {
                    mSimIccidAdapter.getData().clear();
                }
            }
        });
        hideSoftInputBottomSheetDialog.setContentView(view);
        hideSoftInputBottomSheetDialog.show();

        if (type == 1) {//所属企业
            searchView.setQueryHint(getString(R.string.please_select_affiliated_company));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filters the cached companies locally by case-sensitive substring and skips
                    // entries with no text. Returning false leaves the SearchView's default submit
                    // handling in place.
                    List<CompanyBean.CompanyInfo> list = new ArrayList<>();
                    for (CompanyBean.CompanyInfo info : mCompanyData) {
                        if (info.text != null&&info.text.contains(query)) {
                            list.add(info);
                        }
                    }
                    mCompanyAdapter.getData().clear();
                    mCompanyAdapter.setList(list);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            mRvSearchResults.setAdapter(mCompanyAdapter);
            // A tap sets both the id and the name, and checkFirstStepData requires them together.
            mCompanyAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                mCompanyId = mCompanyAdapter.getItem(position).id;
                mCompanyName = mCompanyAdapter.getItem(position).text;
                etAffiliatedCompany.setText(mCompanyName);
                hideSoftInputBottomSheetDialog.dismiss();
            });
        } else if (type == 2) {//主机编号
            searchView.setQueryHint(getString(R.string.please_select_host_number));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Host search goes to the server with the submitted text.
                    searchHostNumber(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            mRvSearchResults.setAdapter(mHostAdapter);
            mHostAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                // Choosing a host fills the device number and model, and records deviceType and
                // supplier for submission and for the camera list.
                etHostNumber.setText(mHostAdapter.getItem(position).deviceNo);
                etFacilityType.setText(mHostAdapter.getItem(position).modelName);
                deviceType = mHostAdapter.getItem(position).deviceModel;
                supplier = mHostAdapter.getItem(position).supplier;

                // The camera type resets to not installed and the list hides. The channel list
                // takes supplier only when a camera type is confirmed, so the user must pick the
                // type again.
                etVideoMonitoring.setText("未安装");
                videoMonitoring = 0;
                if (rvVideoMonitoring.getVisibility() == View.VISIBLE) {
                    rvVideoMonitoring.setVisibility(View.GONE);
                }
                // Supplier code 1 and code 2 each get their own label; any other code shows none.
                switch (supplier) {
                    case 1:
                        tvActiveSafetyType.setText("有为");
                        break;
                    case 2:
                        tvActiveSafetyType.setText("博实结");
                        break;
                    default:
                        tvActiveSafetyType.setText("无");
                        break;
                }
                hideSoftInputBottomSheetDialog.dismiss();
            });
        } else if (type == 3) {//sim
            searchView.setQueryHint(getString(R.string.please_select_sim));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Number search passes an empty ICCID.
                    searchSim(query, "", type);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            mRvSearchResults.setAdapter(mSimAdapter);
            // Either SIM popup fills the number, real number and ICCID together, and records the
            // id later sent as simcard.
            mSimAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                etSim.setText(mSimAdapter.getItem(position).cardNumber);
                etRealSim.setText(mSimAdapter.getItem(position).realNumber);
                etSimIccid.setText(mSimAdapter.getItem(position).serialNumber);
                simId = mSimAdapter.getItem(position).id;
                hideSoftInputBottomSheetDialog.dismiss();
            });
        } else if (type == 4) {//sim的iccid
            searchView.setQueryHint(getString(R.string.please_select_sim_number_iccid));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // ICCID search passes an empty number.
                    searchSim("", query, type);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            mRvSearchResults.setAdapter(mSimIccidAdapter);
            mSimIccidAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                etSim.setText(mSimIccidAdapter.getItem(position).cardNumber);
                etRealSim.setText(mSimIccidAdapter.getItem(position).realNumber);
                etSimIccid.setText(mSimIccidAdapter.getItem(position).serialNumber);
                simId = mSimIccidAdapter.getItem(position).id;
                hideSoftInputBottomSheetDialog.dismiss();
            });
        }
    }

    /**
     * Only the incoming text is examined, and characters already in the field stay as they are.
     * For example, pasting "AB 12" inserts "AB12".
     */
    public class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning the text without its spaces drops them; returning null keeps it as typed.
            String typed = source.subSequence(start, end).toString();
            if (typed.contains(" ")) {
                return typed.replace(" ", "");
            }
            return null;
        }
    }

    private List<Map> getVideoConfigs() {
        // Builds one map per channel row: install is 1 or 0 from isSelected, thoroughfare is the
        // channel number, and info and remark go out as type and installPosition. The result is
        // empty when no camera type is set.
        List<Map> list = new ArrayList<>();
        if (videoMonitoring != 0) {
            for (VideoMonitoringBean videoMonitoringBean : videoMonitoringData) {
                Map map = new HashMap();
                map.put("install", videoMonitoringBean.isSelected ? 1 : 0);
                map.put("thoroughfare", videoMonitoringBean.position);
                map.put("type", videoMonitoringBean.info);
                map.put("installPosition", videoMonitoringBean.remark);
                list.add(map);
            }
        }

        return list;
    }

    private void submitData() {
        // An untyped map is serialized by Gson into the JSON body. The keys are the request's
        // field names, so renaming one changes the request.
        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

        Map map = new HashMap();
        map.put("engineerSignature", dataBean.engineerName);
        map.put("distributeId", dataBean.id);

        map.put("companyId", mCompanyId);
        map.put("deviceType", deviceType);
        map.put("companyName", mCompanyName);
        map.put("vehicleNo", vehicleNo);
        map.put("hostNo", hostNumber);
        map.put("modelName", facilityType);
        // The SIM is identified by the id of the picked record, not by the typed number.
        map.put("simcard", simId);
        map.put("realCard", realSimNo);
        map.put("mile", mile);
        // A power type is sent only once one has been chosen.
        if (powerType > -1) {
            map.put("powerType", powerType);
        }
        map.put("usageStatus", usageStatus);
        map.put("freight", rbYes.isChecked() ? 1 : 0);
        String oilWear = bundle.getString("oilWear");
        if (!TextUtils.isEmpty(oilWear)) {
            map.put("oil", oilWear);
        }
        // bundle.get returns null when the key is absent.
        map.put("oilRodType", bundle.get("oilRodTypeNo"));
        String oilRodNumbers = bundle.getString("oilRodNumbers");
        // When oilRodNumbers is "1", only tank one is sent; when it is "2", tank one then tank two
        // are sent. Any other non-empty value, such as "0", still sends oilRodNum with an empty
        // carsOilList.
        if (!TextUtils.isEmpty(oilRodNumbers)) {
            map.put("oilRodNum", oilRodNumbers);

            List list = new ArrayList();
            if (oilRodNumbers.equals("1") || oilRodNumbers.equals("2")) {
                Map tank = new HashMap();
                tank.put("height", bundle.get("tankHeightone"));
                tank.put("oilHeight", bundle.get("oilRodHeightone"));
                tank.put("oilLength", bundle.get("tankLengthone"));
                tank.put("volume", bundle.get("tankBulkone"));
                tank.put("width", bundle.get("tankWidthone"));
                list.add(tank);
            }
            if (oilRodNumbers.equals("2")) {
                Map tank = new HashMap();
                tank.put("height", bundle.get("tankHeighttwo"));
                tank.put("oilHeight", bundle.get("oilRodHeighttwo"));
                tank.put("oilLength", bundle.get("tankLengthtwo"));
                tank.put("volume", bundle.get("tankBulktwo"));
                tank.put("width", bundle.get("tankWidthtwo"));
                list.add(tank);
            }
            map.put("carsOilList", list);
        }


        // videoConfigs is sent only when a camera type is chosen, matching the check inside
        // getVideoConfigs.
        if (videoMonitoring != 0) {
            map.put("videoConfigs", getVideoConfigs());
        }
        //外设部分
        map.put("temperatureModel", temperatureModel);
        // The counts are sent as the field texts, which are empty strings when no count was
        // picked.
        map.put("temperatureNum", etTemperatureNumber.getText().toString());
        map.put("refrigeratorType", refrigeratorType);
        map.put("refrigeratorNum", etRefrigeratorNumber.getText().toString());
        map.put("magnetism", magnetism);
        map.put("magnetismNum", etDoorNumber.getText().toString());
        // Camera type 2 is sent as the fixed code 5002, while 0 and 1 are sent as their index.
        if (videoMonitoring == 2) {
            map.put("camera", 5002);
        } else {
            map.put("camera", videoMonitoring);
        }
        // Uses the same selected-channel count that showInfo displays.
        int selRecords = 0;
        if (videoMonitoring != 0) {
            for (VideoMonitoringBean videoMonitoringBean : videoMonitoringData) {
                if (videoMonitoringBean.isSelected) {
                    selRecords++;
                }
            }
        }
        map.put("cameraNum", selRecords);


        map.put("installationInfo", etRemark.getText().toString());
        // humOrTem is sent as a number, while the four check results go out as the strings "1" or
        // "0".
        map.put("humOrTem", cbUseHumidity.isChecked() ? 1 : 0);
        map.put("vehicleStart", cbStartUpStatus.isChecked() ? "1" : "0");
        map.put("lighting", cbLightStatus.isChecked() ? "1" : "0");
        map.put("horn", cbHornStatus.isChecked() ? "1" : "0");
        map.put("central", cbCenterControlStatus.isChecked() ? "1" : "0");

        RequestBody body = RequestBody.create(mediaType, (new Gson().toJson(map)));
        sSharedApi.saveDraft(body)
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData bean) {
                        // On code 1, a local refresh broadcast goes out before the activity
                        // finishes. Any other code keeps the form open with its data.
                        if (bean.code.equals("1")) {
                            LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(new Intent("refresh"));
                            finish();
                        }
                        hideWaitDialog();
                    }
                });
    }
}
