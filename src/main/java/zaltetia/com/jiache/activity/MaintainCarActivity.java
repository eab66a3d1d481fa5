/*
 * Drives a four-step vehicle maintenance form for one work order passed in through the launching
 * intent. Picking a plate from the order's vehicle list calls inputCarInfo, which chains three
 * server lookups and prefills the form, the company ids and the oil-rod bundle. Host and SIM come
 * from search sheets, and the other values come from wheel sheets; both kinds share one
 * bottom-sheet dialog. Next-step validates each step, showInfo builds the read-only summary, and
 * submitData posts everything as one JSON body. initView must run before initListener, which uses
 * the dialog that initView creates.
 */
package zaltetia.com.jiache.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import zaltetia.com.jiache.adapter.HostAdapter;
import zaltetia.com.jiache.adapter.SimAdapter;
import zaltetia.com.jiache.adapter.SimIccidAdapter;
import zaltetia.com.jiache.adapter.VideoMonitoringAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.DictionaryBean;
import zaltetia.com.jiache.bean.HostListBean;
import zaltetia.com.jiache.bean.MaintainCarBean;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.bean.SearchBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Four-step maintenance form. Step 1 is vehicle, host and SIM; step 2 needs oil-rod info; step 3
 * holds the repair reason and result; step 4 shows a read-only summary with the vehicle checks
 * before submit. mCurrentStep and the visibility of the four step layouts must change together.
 */
public class MaintainCarActivity extends BaseActivity {
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_plate_number)
    EditText etPlateNumber;
    @BindView(R.id.et_affiliated_company)
    EditText etAffiliatedCompany;
    @BindView(R.id.et_host_number)
    EditText etHostNumber;
    @BindView(R.id.et_sim)
    EditText etSim;
    @BindView(R.id.et_sim_iccid)
    EditText etSimIccid;
    @BindView(R.id.et_real_sim)
    EditText etRealSim;
    @BindView(R.id.et_mileage)
    EditText etMileage;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.et_facility_type)
    TextView etFacilityType;
    @BindView(R.id.et_use_type)
    EditText etUseType;
    @BindView(R.id.et_oil_rod_info)
    TextView etOilRodInfo;
    @BindView(R.id.btn_previous_step)
    Button btnPreviousStep;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.ll_first_step)
    LinearLayout llFirstStep;
    @BindView(R.id.ll_second_step)
    LinearLayout llSecondStep;
    @BindView(R.id.ll_third_step)
    LinearLayout llThirdStep;
    @BindView(R.id.et_power_type)
    EditText etPowerType;
    @BindView(R.id.et_temperature_type)
    TextView etTemperatureType;
    @BindView(R.id.et_temperature_number)
    EditText etTemperatureNumber;
    @BindView(R.id.cb_use_humidity)
    CheckBox cbUseHumidity;
    @BindView(R.id.et_refrigerator_type)
    TextView etRefrigeratorType;
    @BindView(R.id.et_refrigerator_number)
    EditText etRefrigeratorNumber;
    @BindView(R.id.et_door_type)
    TextView etDoorType;
    @BindView(R.id.et_door_number)
    EditText etDoorNumber;
    @BindView(R.id.et_video_monitoring)
    TextView etVideoMonitoring;
    @BindView(R.id.rv_video_monitoring)
    RecyclerView rvVideoMonitoring;
    @BindView(R.id.ll_fourth_step)
    LinearLayout llFourthStep;
    @BindView(R.id.cb_startup_status)
    CheckBox cbStartUpStatus;
    @BindView(R.id.cb_light_status)
    CheckBox cbLightStatus;
    @BindView(R.id.cb_horn_status)
    CheckBox cbHornStatus;
    @BindView(R.id.cb_center_control_status)
    CheckBox cbCenterControlStatus;

    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.tv_reason_count)
    TextView tvReasonCount;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.ll_peripheral_info)
    LinearLayout llPeripheralInfo;
    @BindView(R.id.tv_contacts_info)
    TextView tvContactsInfo;
    @BindView(R.id.tv_contacts_address)
    TextView tvContactsAddress;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_reason_info)
    TextView tvReasonInfo;
    @BindView(R.id.tv_result_info)
    TextView tvResultInfo;
    @BindView(R.id.tv_active_safety_type)
    TextView tvActiveSafetyType;
    @BindView(R.id.tv_engineer_sign)
    TextView tvEngineerSign;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_appointment_date)
    TextView tvAppointmentDate;
    /**
     * Result list of the search sheet that is currently open; it is reassigned every time
     * initSearchPop inflates a new layout.
     */
    private RecyclerView mRvSearchResults;
    /**
     * One bottom sheet is reused by every wheel and search popup, and each popup replaces its
     * content view, so only one popup exists at a time.
     */
    private HideSoftInputBottomSheetDialog hideSoftInputBottomSheetDialog;
    /**
     * Visible step, from 1 to 4. Every change to it is paired with showing that step's layout and
     * hiding the previous one, so the two never disagree.
     */
    private int mCurrentStep = 1;
    /**
     * Use type as sent to the server, which is the wheel index plus one, so it is 1-based. It
     * stays 0 until a use type is chosen or prefilled.
     */
    private int usageStatus = 0;
    /**
     * Work order from the launching intent. It supplies the vehicle list for the plate wheel, the
     * customer fields in the summary, and the distribute id and engineer name in the payload.
     */
    private OrderDetailInfo dataBean;
    /**
     * Dictionary caches that are filled on the first tap of the matching type field. An empty list
     * is what triggers the network fetch in onViewClicked.
     */
    private ArrayList<DictionaryBean> mTempType = new ArrayList<>();
    private ArrayList<DictionaryBean> mRefrigeratorType = new ArrayList<>();
    private ArrayList<DictionaryBean> mDoorType = new ArrayList<>();
    private ArrayList<DictionaryBean> mCameraType = new ArrayList<>();
    /**
     * Adapters for the three search sheets and the channel list. Each search adapter's data is
     * emptied when its sheet is dismissed.
     */
    private HostAdapter mHostAdapter = new HostAdapter(R.layout.item_name, new ArrayList<>());
    private VideoMonitoringAdapter mVideoMonitoringAdapter = new VideoMonitoringAdapter(R.layout.item_video_monitoring, new ArrayList<>());
    private SimAdapter mSimAdapter = new SimAdapter(R.layout.item_name, new ArrayList<>());
    private SimIccidAdapter mSimIccidAdapter = new SimIccidAdapter(R.layout.item_name, new ArrayList<>());
    // 选中主机的设备型号
    private String deviceType;

    /**
     * Index into powerTypes. -1 means unset, and in that case submitData leaves powerType out of
     * the payload.
     */
    private int powerType = -1;
    /**
     * Index into videoMonitoringTypes: 0 none, 1 ordinary video, 2 active safety. It is sent as
     * camera, with 2 mapped to 5002.
     */
    private int videoMonitoring = 0;
    /**
     * Supplier code from the chosen host or the prefilled record. 1 and 2 select a named
     * active-safety label, any other value shows none, and the value is also handed to the channel
     * adapter.
     */
    private int supplier = 0;
    /**
     * Wheel labels for purchase, lease, borrow and test. The order matters because usageStatus is
     * the position plus one and the prefill indexes this array with usageMode minus one.
     */
    private String[] userTypes = {"购买", "租赁", "借用", "测试"};
    private String[] powerTypes = {"油车", "电车", "油电混合", "氢能源"};
    /**
     * Per-channel camera settings, rebuilt by genChannel or by the prefill. Selected entries are
     * counted for the camera number in both the summary and the payload.
     */
    private ArrayList<VideoMonitoringBean> videoMonitoringData = new ArrayList<>();
    private String[] videoMonitoringTypes = {"未安装", "普通视频", "主动安全"};

    /**
     * Launches OilInfoActivity and routes its result to activityResultCallback. It is registered
     * in onCreate.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    // 2.提交数据的类型
    private String magnetism;
    /**
     * Dictionary CODE of the chosen temperature type; the vehicle prefill can also set it.
     */
    private String temperatureModel;
    /**
     * Dictionary CODE of the chosen refrigerator type, or an empty string when the leading none
     * entry is picked.
     */
    private String refrigeratorType;

    private static final int OILINFO_REQUESTCODE = 101;

    /**
     * Oil-rod data shared with OilInfoActivity. It goes out as extras when that screen opens, is
     * replaced by the extras it returns, and is filled by inputCarInfo. showInfo and submitData
     * read keys such as oilRodType, oilRodNumbers and the per-tank one/two dimensions from it.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the activity starts, so it is done
        // during creation. This keeps resultLauncher ready for when the oil-rod field is tapped.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. Confirming is wired to the negative button, and only that button
        // finishes the activity, which drops the unsaved form.
        new MaterialAlertDialogBuilder(this)
                .setMessage("是否退出维护？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * Reacts only to OilInfoActivity's own result code, so leaving that screen any other way keeps
     * the current bundle and label.
     */
    private ActivityResultCallback<ActivityResult> activityResultCallback = new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == OilInfoActivity.OILINFO_RESULTCODE) {
                Intent intent = result.getData();
                // The returned extras replace the whole bundle, including any keys the prefill had
                // stored.
                bundle = intent.getExtras();
                // The label reads filled only when oilRodType is non-empty. Otherwise it is blank,
                // and a blank label blocks leaving step 2.
                if (!TextUtils.isEmpty(bundle.getString("oilRodType"))) {
                    etOilRodInfo.setText("已填写");
                } else {
                    etOilRodInfo.setText("");
                }
            }

        }
    };

    @Override
    public void initData() {
        super.initData();
        // Read once here. The plate wheel, showInfo and submitData all read from this object
        // later.
        dataBean = (OrderDetailInfo) getIntent().getSerializableExtra("dataBean");
    }

    @Override
    public void initListener() {
        // Live character counters for the reason and result fields, shown as length/200. These
        // watchers only update the labels.
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvReasonCount.setText(s.length() + "/200");
            }
        });

        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvResultCount.setText(s.length() + "/200");
            }
        });

        // Runs on every show of the shared sheet. Making it non-hideable stops swipe-down
        // dismissal, so the popups close it through their own dismiss calls.
        hideSoftInputBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // design_bottom_sheet is the container that the Material BottomSheetDialog builds.
                // It is looked up on show, after the content is attached.
                FrameLayout bottomSheet =
                        hideSoftInputBottomSheetDialog.findViewById(zaltetia.com.jiache.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setHideable(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain_car;
    }

    @Override
    public void initView() {
        super.initView();
        rvVideoMonitoring.setAdapter(mVideoMonitoringAdapter);
        KeyboardUtils.setupKeyboardListener(this, nestedScrollView);
        // The dialog is created here, and initListener attaches its show listener to it, so this
        // must run first.
        hideSoftInputBottomSheetDialog = new HideSoftInputBottomSheetDialog(this, R.style.BottomSheetSearchDialogBg);
    }

    /**
     * Builds the choices 0 through size inclusive. For example, getNumberList(4) gives 0,1,2,3,4,
     * which is five entries, so the wheel index equals the chosen number.
     */
    private List<String> getNumberList(int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= size; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Prepends a none entry, so wheel index 0 means none and index i maps to list entry i-1. Cases
     * 2 and 3 of initWheelPop rely on that offset.
     */
    private List<String> getStringList(List<DictionaryBean> list) {
        List<String> lists = new ArrayList<>();
        lists.add("无");
        for (DictionaryBean item : list) {
            lists.add(item.NAME);
        }
        return lists;
    }

    /**
     * Has no none entry, so the wheel index maps straight to the list index, as case 1 of
     * initWheelPop expects.
     */
    private List<String> getStringListSimple(List<DictionaryBean> list) {
        List<String> lists = new ArrayList<>();
        for (DictionaryBean item : list) {
            lists.add(item.NAME);
        }
        return lists;
    }

    /**
     * Keeps the order of distributeMaintainList so that case 14 can index that list with the wheel
     * position.
     */
    private List<String> getPlateNumberStringList(List<OrderDetailInfo.DistributeMaintainListBean> list) {
        List<String> lists = new ArrayList<>();
        for (OrderDetailInfo.DistributeMaintainListBean item : list) {
            lists.add(item.vehicleNo);
        }
        return lists;
    }

    @OnClick({R.id.btn_next_step, R.id.btn_previous_step, R.id.et_oil_rod_info, R.id.et_plate_number, R.id.et_host_number, R.id.et_sim,
            R.id.et_temperature_type, R.id.et_temperature_number, R.id.et_refrigerator_type, R.id.et_refrigerator_number, R.id.et_door_type, R.id
            .et_door_number, R.id.et_video_monitoring, R.id.et_power_type, R.id.et_use_type, R.id.et_sim_iccid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 下一步
            case R.id.btn_next_step:
                // Next validates the current step before moving on. Advancing from step 1 happens
                // inside checkFirstStepData, and advancing from step 3 happens inside showInfo.
                if (mCurrentStep == 1) {
                    checkFirstStepData();
                } else if (mCurrentStep == 2) {
                    // The oil-rod label is the only gate for step 2. It is set to filled or
                    // not-filled by the prefill, or to filled or blank by the OilInfoActivity
                    // result.
                    if (TextUtils.isEmpty(etOilRodInfo.getText().toString()) || etOilRodInfo.getText().toString().equals("未填写")) {
                        showShortToast("请输入油杆信息");

                    } else {
                        llSecondStep.setVisibility(View.GONE);
                        llThirdStep.setVisibility(View.VISIBLE);
                        mCurrentStep = 3;
                    }
                } else if (mCurrentStep == 3) {
                    // Both the reason and the result must be non-empty before the summary is
                    // built.
                    if (TextUtils.isEmpty(etResult.getText().toString()) || TextUtils.isEmpty(etReason.getText().toString())) {
                        showShortToast("请输入维修结果和备注");
                    } else {
                        // 展示确认信息
                        showInfo();
                    }

                } else if (mCurrentStep == 4) {
                    // 提交
                    if (cbHornStatus.isChecked() && cbLightStatus.isChecked() && cbStartUpStatus.isChecked() && cbCenterControlStatus.isChecked
                            ()) {
                        // Step 4 submits only after all four vehicle checks are ticked, then asks
                        // once more. The humidity box is not part of this gate.
                        new MaterialAlertDialogBuilder(this)
                                .setMessage("确定提交?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitData();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    } else {
                        // Any unticked check shows a notice and leaves the form on step 4.
                        new MaterialAlertDialogBuilder(this)
                                .setMessage("请重新进行安装后车辆检查?")
                                .setNegativeButton("确定", null)
                                .show();
                    }

                }

                break;
            // 第二步显示上一步,从第二步点击返回到第一步
            case R.id.btn_previous_step:
                // Back moves one step down by reversing the visibility swap. Leaving step 4 also
                // restores the next-step label that showInfo changed to submit.
                if (mCurrentStep == 2) {
                    btnPreviousStep.setVisibility(View.GONE);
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
                    btnNextStep.setText("下一步");
                    mCurrentStep = 3;
                }

                break;
            case R.id.et_use_type:
                // Wheel type 0 is the use type; the type number tells initWheelPop's commit
                // handler where the choice goes.
                initWheelPop(Arrays.asList(userTypes), 0);
                break;
            case R.id.et_oil_rod_info:
                // The current bundle goes out as extras so the oil-rod screen can show earlier or
                // prefilled values.
                resultLauncher.launch(new Intent(this, OilInfoActivity.class).putExtras(bundle));
                break;
            case R.id.et_plate_number:
                // Type 14 later indexes dataBean.distributeMaintainList with the wheel position,
                // which relies on the list order kept by getPlateNumberStringList.
                initWheelPop(getPlateNumberStringList(dataBean.distributeMaintainList), 14);
                break;
            case R.id.et_host_number:
                // 2 is the host search, 3 is the SIM search by card number, and 4 is the SIM
                // search by serial number. The same value selects both the adapter and the query
                // in initSearchPop.
                initSearchPop(2);
                break;
            case R.id.et_sim:
                initSearchPop(3);
                break;
            case R.id.et_sim_iccid:
                initSearchPop(4);
                break;
            case R.id.et_power_type:
                initWheelPop(Arrays.asList(powerTypes), 6);
                break;
            case R.id.et_temperature_type:
                // The first tap fetches the dictionary, and the fetch callback opens the wheel.
                // Later taps use the cached list.
                if (mTempType.size() == 0) {
                    getTempType(true);
                } else {
                    initWheelPop(getStringListSimple(mTempType), 1);
                }
                break;
            case R.id.et_temperature_number:
                // Offers 0 to 4 temperature sensors; the refrigerator and door counts below offer
                // 0 to 2 and 0 to 3.
                initWheelPop(getNumberList(4), 10);
                break;
            case R.id.et_refrigerator_type:
                if (mRefrigeratorType.size() == 0) {
                    getRefrigeratorType(true);
                } else {
                    initWheelPop(getStringList(mRefrigeratorType), 2);
                }
                break;
            case R.id.et_refrigerator_number:
                initWheelPop(getNumberList(2), 11);
                break;
            case R.id.et_door_type:
                if (mDoorType.size() == 0) {
                    getDoorcontactType(true);
                } else {
                    initWheelPop(getStringList(mDoorType), 3);
                }
                break;
            case R.id.et_door_number:
                initWheelPop(getNumberList(3), 12);
                break;
            case R.id.et_video_monitoring:
                initWheelPop(Arrays.asList(videoMonitoringTypes), 7);
                break;
        }
    }

    // 展示下方的真实数据
    private void showInfo() {
        // 客户信息
        tvCompanyName.setText(dataBean.companyName);
        tvAppointmentDate.setText(dataBean.appointmentDate);
        tvContactsInfo.setText(dataBean.contacts + "  " + dataBean.phone);
        tvContactsAddress.setText(dataBean.address);
        // Uses the snapshots that checkFirstStepData took, not the live field text. Edits made to
        // step 1 after leaving it appear only after passing step 1 again.
        tvBaseInfo.setText("车牌号：" + vehicleNo + "\n" + "主机编号：" + hostNumber + "\n" + "设备型号：" + facilityType + "\n" + "SIM卡号：" +
                simNo + "\n"
                + "实际卡号：" + realSimNo + "\n" + "里程：" + mile + "\n" + "货运信息：" + (rbYes.isChecked() ? "是" : "否") + "\n" + "使" +
                "用方式：" + useType);
        // Cleared first because showInfo runs each time step 3 advances. Without this, every visit
        // would stack another set of rows.
        llPeripheralInfo.removeAllViews();
        // 油杆信息
        addInfo("油杆类型/个数", bundle.getString("oilRodType") + "/" + bundle.getString("oilRodNumbers", "0"));
        addInfo("温度类型/个数", etTemperatureType.getText().toString() + "/" + etTemperatureNumber.getText().toString());
        addInfo("冷机类型/个数", etRefrigeratorType.getText().toString() + "/" + etRefrigeratorNumber.getText().toString());
        addInfo("门磁类型/个数", etDoorType.getText().toString() + "/" + etDoorNumber.getText().toString());
        String monInfo;
        int cameraCount = 0;
        // The label follows videoMonitoring; an index outside 0 to 2 shows an empty type.
        if (videoMonitoring == 0) {
            monInfo = "无";
        } else if (videoMonitoring == 1) {
            monInfo = "普通视频";
        } else if (videoMonitoring == 2) {
            monInfo = "主动安全";
        } else {
            monInfo = "";
        }
        // The count is the number of selected channels. genChannel marks all six selected, so
        // right after choosing a video type the count is 6.
        if (videoMonitoring != 0) {
            for (VideoMonitoringBean bean : videoMonitoringData) {
                if (bean.isSelected) {
                    cameraCount++;
                }
            }
        } else {
            cameraCount = 0;
        }
        addInfo("摄像头类型/个数", monInfo + "/" + cameraCount);
        addInfo("主动安全类型", tvActiveSafetyType.getText().toString());
        tvEngineerSign.setText(dataBean.engineerName);
        // 维修请求
        tvReasonInfo.setText(etReason.getText().toString());
        tvResultInfo.setText(etResult.getText().toString());
        // Moving to step 4 happens here, after the summary is filled, so the summary is current
        // whenever it appears.
        llThirdStep.setVisibility(View.GONE);
        llFourthStep.setVisibility(View.VISIBLE);
        btnNextStep.setText("提交");
        mCurrentStep = 4;
    }

    private void addInfo(String type, String info) {
        // Inflates one label/value row into the peripheral block. Rows appear in the order
        // showInfo calls this method.
        View view = inflateView(R.layout.item_peripheral_info);
        TextView tvType = view.findViewById(R.id.tv_name);
        TextView tvTypeNumber = view.findViewById(R.id.tv_type_and_number);
        tvType.setText(type);
        tvTypeNumber.setText(info);
        llPeripheralInfo.addView(view);
    }

    /**
     * Step-1 snapshots, written by checkFirstStepData and read by showInfo and submitData.
     */
    private String vehicleNo;
    private String hostNumber;
    private String facilityType;
    private String simNo;
    private String realSimNo;
    private String mile;
    private String useType;
    /**
     * These are set only by the vehicle prefill in inputCarInfo. Company name and id are required
     * in step 1, so a plate must be picked from the wheel before step 1 can pass.
     */
    private String mCompanyName, oldGpsUnit, vehicleType, mCompanyId, vehicleId;

    private void checkFirstStepData() {
        // Snapshots are taken before validating, so they hold the current text even when a check
        // fails.
        vehicleNo = etPlateNumber.getText().toString();
        hostNumber = etHostNumber.getText().toString();
        facilityType = etFacilityType.getText().toString();
        simNo = etSim.getText().toString();
        realSimNo = etRealSim.getText().toString();
        mile = etMileage.getText().toString();

        useType = etUseType.getText().toString();

        // Checks stop at the first missing value and show its toast; nothing advances until every
        // check passes.
        if (TextUtils.isEmpty(mCompanyName) || TextUtils.isEmpty(mCompanyId)) {
            showShortToast(R.string.please_input_company_name);
            //所属单位
            return;
        }
        if (TextUtils.isEmpty(vehicleNo)) {//车牌号
            showShortToast(R.string.please_input_license_plate);
            return;
        }
        if (TextUtils.isEmpty(hostNumber)) {//主机编号
            showShortToast(R.string.please_select_host_number);
            return;
        }
        if (TextUtils.isEmpty(facilityType)) {//设备型号
            showShortToast(R.string.please_input_facility_type);
            return;
        }
        // simId comes only from a picked SIM or the prefill, so typed SIM text alone does not pass
        // this check.
        if (TextUtils.isEmpty(simNo) || TextUtils.isEmpty(simId)) {
            showShortToast(R.string.please_select_sim);
            return;
        }
        if (TextUtils.isEmpty(realSimNo)) {
            showShortToast(R.string.please_input_real_sim);
            return;
        }
        if (TextUtils.isEmpty(mile)) {
            showShortToast(R.string.please_input_mil);
            // 里程
            return;
        }
        if (TextUtils.isEmpty(useType)) {
            showShortToast(R.string.please_select_use_type);
            // 使用方式
            return;
        }


        // Reached only when every check passed; it also shows the previous-step button, which is
        // hidden on step 1.
        llFirstStep.setVisibility(View.GONE);
        llSecondStep.setVisibility(View.VISIBLE);
        btnPreviousStep.setVisibility(View.VISIBLE);
        mCurrentStep = 2;

    }

    private void getTempType(boolean isEnable) {
        // Fetches the temperature dictionary, caches it, then opens wheel type 1. addAll appends,
        // and the caller runs this only while the cache is empty.
        sSharedApi.getDicData("tempType")
                .compose(Transformer.switchSchedulers(this, isEnable))
                .subscribe(new CommonObserver<List<DictionaryBean>>(this) {
                    @Override
                    public void doOnNext(List<DictionaryBean> list) {
                        mTempType.addAll(list);
                        initWheelPop(getStringListSimple(mTempType), 1);
                        hideWaitDialog();
                    }
                });
    }

    private void getDoorcontactType(boolean isEnable) {
        // The door-sensor dictionary is shown with the none entry in front, matching the offset
        // used by wheel type 3.
        sSharedApi.getDicData("magneticType")
                .compose(Transformer.switchSchedulers(this, isEnable))
                .subscribe(new CommonObserver<List<DictionaryBean>>(this) {
                    @Override
                    public void doOnNext(List<DictionaryBean> list) {
                        mDoorType.addAll(list);
                        initWheelPop(getStringList(mDoorType), 3);
                        hideWaitDialog();
                    }
                });
    }

    private void getRefrigeratorType(boolean isEnable) {
        // The refrigerator dictionary is also shown with the none entry, matching wheel type 2.
        sSharedApi.getDicData("refrigeratorType")
                .compose(Transformer.switchSchedulers(this, isEnable))
                .subscribe(new CommonObserver<List<DictionaryBean>>(this) {
                    @Override
                    public void doOnNext(List<DictionaryBean> list) {
                        mRefrigeratorType.addAll(list);
                        initWheelPop(getStringList(mRefrigeratorType), 2);
                        hideWaitDialog();
                    }
                });
    }

    private void searchSim(String cardNumber, String serialNumber, int type) {
        // Searches by card number or by serial number, with the other argument left empty.
        sSharedApi.querySim(1, 50, cardNumber, serialNumber)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<SimBean>(this) {
                    @Override
                    public void doOnNext(SimBean bean) {
                        // Type 3 fills the card-number adapter and any other type fills the
                        // serial-number adapter. A code other than 1 leaves the list that is
                        // already shown.
                        if (bean.code.equals("1")) {
                            if (type == 3) {
                                mSimAdapter.setList(bean.data.rows);
                            } else {
                                mSimIccidAdapter.setList(bean.data.rows);
                            }
                        }
                        hideWaitDialog();
                    }
                });
    }

    private void searchHostNumber(String hostNumber) {
        sSharedApi.getEquipmentInfo(hostNumber)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<HostListBean>(this) {
                    @Override
                    public void doOnNext(HostListBean hostListBean) {
                        // The host list is replaced only on code 1; otherwise the earlier results
                        // stay.
                        if (hostListBean.code.equals("1")) {
                            mHostAdapter.setList(hostListBean.data);
                        }
                        hideWaitDialog();
                    }
                });
    }

    /**
     * @param list 要显示的内容
     * @param type 判断类别
     */
    private void initWheelPop(List<String> list, int type) {
        // Builds a fresh wheel sheet each time. The commit handler decides what the chosen index
        // means from type, using the list passed in.
        View view = inflateView(R.layout.dialog_wheel);
        MaterialTextView tvCancel = view.findViewById(R.id.mtv_cancel);
        MaterialTextView tvCommit = view.findViewById(R.id.mtv_commit);
        tvCancel.setOnClickListener(v -> {
            hideSoftInputBottomSheetDialog.dismiss();
        });
        WheelView wheelView = view.findViewById(R.id.wheel_select);
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(7);
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        hideSoftInputBottomSheetDialog.setContentView(view);
        hideSoftInputBottomSheetDialog.show();
        tvCommit.setOnClickListener(v -> {
            switch (type) {
                case 0:
                    etUseType.setText(list.get(wheelView.getCurrentItem()));
                    // Stored 1-based, so the first entry gives 1 and the fourth gives 4.
                    // inputCarInfo subtracts one to map back.
                    usageStatus = wheelView.getCurrentItem() + 1;
                    break;
                case 1:
                    etTemperatureType.setText(list.get(wheelView.getCurrentItem()));
                    // This list has no none entry, so the wheel index is also the cache index.
                    temperatureModel = mTempType.get(wheelView.getCurrentItem()).CODE;
                    break;
                case 2:
                    etRefrigeratorType.setText(list.get(wheelView.getCurrentItem()));
                    // Index 0 is the none entry and stores an empty code. Index 2 maps to cache
                    // entry 1.
                    if (wheelView.getCurrentItem() == 0) {
                        refrigeratorType = "";
                    } else {
                        refrigeratorType = mRefrigeratorType.get(wheelView.getCurrentItem() - 1).CODE;
                    }
                    break;
                case 3:
                    etDoorType.setText(list.get(wheelView.getCurrentItem()));
                    // Same none-entry offset as the refrigerator case.
                    if (wheelView.getCurrentItem() == 0) {
                        magnetism = "";
                    } else {
                        magnetism = mDoorType.get(wheelView.getCurrentItem() - 1).CODE;
                    }
                    break;
                case 6:
                    etPowerType.setText(list.get(wheelView.getCurrentItem()));
                    // Stored as the 0-based index, which inputCarInfo reads back the same way.
                    powerType = wheelView.getCurrentItem();
                    break;
                case 7:
                    etVideoMonitoring.setText(list.get(wheelView.getCurrentItem()));
                    // Index 0 hides the channel list. 1 or 2 rebuild six default channels, which
                    // replaces any prefilled channel setup.
                    videoMonitoring = wheelView.getCurrentItem();
                    if (videoMonitoring == 0) {
                        rvVideoMonitoring.setVisibility(View.GONE);
                    } else {
                        rvVideoMonitoring.setVisibility(View.VISIBLE);
                        if (videoMonitoring == 1) {
                            genChannel();
                        } else if (videoMonitoring == 2) {
                            genChannel();
                        }
                        // The supplier is passed before the list is set, so the adapter knows the
                        // supplier when it shows the rows.
                        mVideoMonitoringAdapter.setType(supplier);
                        mVideoMonitoringAdapter.setList(videoMonitoringData);
                        // The header is added only once; hasHeaderLayout stops a second header
                        // after repeated picks or a prefill.
                        if (!mVideoMonitoringAdapter.hasHeaderLayout()) {
                            mVideoMonitoringAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.header_title,
                                    rvVideoMonitoring, false));
                        }
                    }
                    break;
                case 10:
                    // The count wheels hold the number itself, so the chosen text is all that is
                    // stored.
                    etTemperatureNumber.setText(list.get(wheelView.getCurrentItem()));
                    break;
                case 11:
                    etRefrigeratorNumber.setText(list.get(wheelView.getCurrentItem()));
                    break;
                case 12:
                    etDoorNumber.setText(list.get(wheelView.getCurrentItem()));
                    break;
                case 14:
                    // 根据点击车牌号的内容，找到车辆信息,编辑回显
                    OrderDetailInfo.DistributeMaintainListBean selectedVehicle = dataBean.distributeMaintainList.get(wheelView.getCurrentItem());
                    etPlateNumber.setText(selectedVehicle.vehicleNo);
                    inputCarInfo(selectedVehicle.vehicleNo);
                    break;
            }
            // Every committed choice closes the sheet, whatever the type.
            hideSoftInputBottomSheetDialog.dismiss();
        });
    }

    private void genChannel() {
        // Replaces the channel list with channels 1 to 6, all selected and tagged with the current
        // videoMonitoring, so videoMonitoring must be set before this is called.
        videoMonitoringData.clear();
        for (int i = 0; i < 6; i++) {
            videoMonitoringData.add(new VideoMonitoringBean(i + 1, true, "", videoMonitoring, "PT"));
        }
    }

    private void initSearchPop(int type) {
        // Builds a fresh search sheet for host, card-number or serial-number search, chosen by
        // type.
        View view = inflateView(R.layout.dialog_search);
        SearchView searchView = view.findViewById(R.id.search_view);
        MaterialTextView mtvCancel = view.findViewById(R.id.mtv_cancel);
        mtvCancel.setOnClickListener(v -> {
            hideSoftInputBottomSheetDialog.dismiss();
        });
        // Expands the search view, then clears focus on the next frame so the keyboard does not
        // open as soon as the sheet appears.
        searchView.onActionViewExpanded();
        searchView.post(() -> {
            searchView.clearFocus();
        });
        mRvSearchResults = view.findViewById(R.id.rv_vehicles);
        // The decoration goes onto the newly inflated list, so dividers do not stack across
        // openings.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_recycle_divider));
        mRvSearchResults.addItemDecoration(decoration);
        // Replaces any earlier dismiss listener and empties the matching adapter's data, so the
        // next search starts blank. The sheet is shared, so this also runs when a later wheel
        // popup is dismissed.
        hideSoftInputBottomSheetDialog.setOnDismissListener(dialog -> {
            if (type == 2) {
                mHostAdapter.getData().clear();
            } else if (type == 3) {
                mSimAdapter.getData().clear();
            } else if (type == 4) {
                mSimIccidAdapter.getData().clear();
            }
        });
        hideSoftInputBottomSheetDialog.setContentView(view);
        hideSoftInputBottomSheetDialog.show();
        if (type == 2) {
            searchView.setQueryHint(getString(R.string.please_select_host_number));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchHostNumber(query);
                    // Searching happens only on submit; text changes are ignored.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            mRvSearchResults.setAdapter(mHostAdapter);
            // Picking a host resets video monitoring to none and hides the channel list, because
            // the channel adapter is configured by the supplier of the new host.
            mHostAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                etHostNumber.setText(mHostAdapter.getItem(position).deviceNo);
                etFacilityType.setText(mHostAdapter.getItem(position).modelName);
                deviceType = mHostAdapter.getItem(position).deviceModel;
                supplier = mHostAdapter.getItem(position).supplier;
                etVideoMonitoring.setText("未安装");
                videoMonitoring = 0;
                if (rvVideoMonitoring.getVisibility() == View.VISIBLE) {
                    rvVideoMonitoring.setVisibility(View.GONE);
                }
                // 1 and 2 pick the named active-safety label, and any other supplier shows none;
                // the prefill uses the same mapping.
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
        } else if (type == 3) {
            searchView.setQueryHint(getString(R.string.please_select_sim));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchSim(query, "", type);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            mRvSearchResults.setAdapter(mSimAdapter);
            // Both SIM searches fill the same three fields and simId, so either route satisfies
            // the step-1 SIM check.
            mSimAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                etSim.setText(mSimAdapter.getItem(position).cardNumber);
                etRealSim.setText(mSimAdapter.getItem(position).realNumber);
                etSimIccid.setText(mSimAdapter.getItem(position).serialNumber);
                simId = mSimAdapter.getItem(position).id;
                hideSoftInputBottomSheetDialog.dismiss();
            });
        } else if (type == 4) {
            searchView.setQueryHint(getString(R.string.please_select_sim_number_iccid));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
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

    @Override
    protected String getActionBarTitle() {
        return "维护";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    private String simId;

    private void submitData() {
        // The whole form goes out as one JSON body, serialised with Gson from raw maps.
        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

        Map mapParams = new HashMap();
        mapParams.put("engineerSignature", dataBean.engineerName);
        mapParams.put("distributeId", dataBean.id);
        mapParams.put("companyId", mCompanyId);
        mapParams.put("vehicleType", vehicleType);
        mapParams.put("deviceType", deviceType);
        mapParams.put("companyName", mCompanyName);
        mapParams.put("vehicleNo", vehicleNo);
        mapParams.put("hostNo", hostNumber);
        mapParams.put("modelName", facilityType);
        // simcard carries the SIM record id, while simNo carries the card number text.
        mapParams.put("simcard", simId);
        mapParams.put("realCard", realSimNo);
        mapParams.put("mile", mile);
        mapParams.put("simNo", simNo);
        // Power type is added only once a value was picked or prefilled.
        if (powerType > -1) {
            mapParams.put("powerType", powerType);
        }
        mapParams.put("oldGpsUnit", oldGpsUnit);
        mapParams.put("vehicleId", vehicleId);
        mapParams.put("usageStatus", usageStatus);
        // The cargo flag is sent as 1 when the yes radio is checked and 0 otherwise.
        mapParams.put("freight", rbYes.isChecked() ? 1 : 0);

        // 维修信息
        Map wxMaintainEntity = new HashMap();
        // Reason and result come from the summary views that showInfo filled, which hold what the
        // user confirmed on step 4.
        wxMaintainEntity.put("maintainReasons", tvReasonInfo.getText().toString());
        wxMaintainEntity.put("maintainResults", tvResultInfo.getText().toString());

        mapParams.put("wxMaintainEntity", wxMaintainEntity);

        // 油杆信息
        String oilWear = bundle.getString("oilWear");
        // Oil wear is added only when the bundle has a non-empty value.
        if (!TextUtils.isEmpty(oilWear)) {
            mapParams.put("oil", oilWear);
        }
        // oilRodTypeNo holds the rod type code from the prefill or from the OilInfoActivity
        // result.
        mapParams.put("oilRodType", bundle.get("oilRodTypeNo"));
        String oilRodNumbers = bundle.getString("oilRodNumbers");
        // Tank entries depend on the count. 1 gives one map from the one keys, and 2 gives two
        // maps from the one and two keys. Any other count sends an empty carsOilList, and
        // oilRodNum is still sent.
        if (!TextUtils.isEmpty(oilRodNumbers)) {
            mapParams.put("oilRodNum", oilRodNumbers);
            List list = new ArrayList<>();
            if (oilRodNumbers.equals("1") || oilRodNumbers.equals("2")) {
                Map map = new HashMap();
                map.put("height", bundle.get("tankHeightone"));
                map.put("oilHeight", bundle.get("oilRodHeightone"));
                map.put("oilLength", bundle.get("tankLengthone"));
                map.put("volume", bundle.get("tankBulkone"));
                map.put("width", bundle.get("tankWidthone"));
                list.add(map);
            }
            if (oilRodNumbers.equals("2")) {
                Map map = new HashMap();
                map.put("height", bundle.get("tankHeighttwo"));
                map.put("oilHeight", bundle.get("oilRodHeighttwo"));
                map.put("oilLength", bundle.get("tankLengthtwo"));
                map.put("volume", bundle.get("tankBulktwo"));
                map.put("width", bundle.get("tankWidthtwo"));
                list.add(map);
            }
            mapParams.put("carsOilList", list);
        }
        // Channel configs are sent only when some video type is chosen.
        if (videoMonitoring != 0) {
            mapParams.put("videoConfigs", getVideoConfigs());
        }
        // 温度/冷机/主动安全/门磁
        mapParams.put("temperatureModel", temperatureModel);
        mapParams.put("temperatureNum", etTemperatureNumber.getText().toString());
        mapParams.put("refrigeratorType", refrigeratorType);
        mapParams.put("refrigeratorNum", etRefrigeratorNumber.getText().toString());
        mapParams.put("magnetism", magnetism);
        mapParams.put("magnetismNum", etDoorNumber.getText().toString());
        // Active safety is sent as 5002, ordinary video as 1 and none as 0. inputCarInfo maps 5002
        // back to index 2.
        if (videoMonitoring == 2) {
            mapParams.put("camera", 5002);
        } else {
            mapParams.put("camera", videoMonitoring);
        }
        // Counts selected channels the same way showInfo does, so the summary and the payload
        // agree.
        int cameraCount = 0;
        if (videoMonitoring != 0) {
            for (VideoMonitoringBean bean : videoMonitoringData) {
                if (bean.isSelected) {
                    cameraCount++;
                }
            }
        }
        mapParams.put("cameraNum", cameraCount);
        // 车辆确认
        mapParams.put("humOrTem", cbUseHumidity.isChecked() ? 1 : 0);
        mapParams.put("vehicleStart", cbStartUpStatus.isChecked() ? "1" : "0");
        mapParams.put("lighting", cbLightStatus.isChecked() ? "1" : "0");
        mapParams.put("horn", cbHornStatus.isChecked() ? "1" : "0");
        mapParams.put("central", cbCenterControlStatus.isChecked() ? "1" : "0");

        String strEntity = new Gson().toJson(mapParams);
        RequestBody requestBody = RequestBody.create(mediaType, strEntity);

        sSharedApi.saveMaintain(requestBody)
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData bean) {
                        // On code 1 it broadcasts refresh so listening screens can reload, then
                        // closes. Any other code keeps the form open with its data.
                        if (bean.code.equals("1")) {
                            LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(new Intent("refresh"));
                            finish();
                        }
                        hideWaitDialog();
                    }
                });
    }

    private List<Map> getVideoConfigs() {
        // Builds one map per channel. Its field names match the videoConfigs that inputCarInfo
        // reads back: thoroughfare from position, install as 1 or 0, type from info, and
        // installPosition from remark.
        List list = new ArrayList();
        if (videoMonitoring != 0) {
            for (VideoMonitoringBean bean : videoMonitoringData) {
                Map map = new HashMap();
                map.put("install", bean.isSelected ? 1 : 0);
                map.put("thoroughfare", bean.position);
                map.put("type", bean.info);
                map.put("installPosition", bean.remark);
                list.add(map);
            }
        }

        return list;
    }


    public void inputCarInfo(String vehicleNo) {
        // Runs three chained lookups: a plate search, an edit query for the vehicle's stored
        // record, then a SIM lookup by its card number. The form is filled only inside the SIM
        // callback when that call returns code 1.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("conditionNO", "vehicleNo");
        hashMap.put("condition", vehicleNo);
        hashMap.put("page", "1");
        hashMap.put("rows", "1");
        sSharedApi.searchCarNew(hashMap)
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<SearchBean>(this) {
                    @Override
                    public void doOnNext(SearchBean bean) {
                        if (bean.code.equals("1")) {
                            SearchBean.MsgDTO.RowsDTO rowsBean = null;
                            // The search may return other plates, so the exact plate is picked
                            // from the rows. No rows, or no exact match, shows the not-found
                            // toast.
                            if (!bean.msg.rows.isEmpty()) {
                                for (SearchBean.MsgDTO.RowsDTO item : bean.msg.rows) {
                                    if (item.vehicleNo.equals(vehicleNo)) {
                                        rowsBean = item;
                                        break;
                                    }
                                }
                                if (rowsBean != null) {
                                    SearchBean.MsgDTO.RowsDTO finalRowsBean = rowsBean;
                                    sSharedApi.getEditQuery(rowsBean.vehicleNo)
                                            .compose(Transformer.switchSchedulers(MaintainCarActivity.this, true))
                                            .subscribe(new CommonObserver<MaintainCarBean>(MaintainCarActivity.this) {
                                                @Override
                                                public void doOnNext(MaintainCarBean baseData) {
                                                    // 5.搜索到了数据，去Sim卡那边判断一下
                                                    if (baseData.code.equals("1")) {
                                                        // Looks up the stored card number to recover the SIM
                                                        // record id and serial number that step 1 and
                                                        // submitData need.
                                                        sSharedApi.querySim(1, 1, baseData.msg.simNo, "")
                                                                .compose(Transformer.switchSchedulers(MaintainCarActivity.this, false))
                                                                .subscribe(new CommonObserver<SimBean>(MaintainCarActivity.this) {
                                                                    @Override
                                                                    public void doOnNext(SimBean bean) {
                                                                        if (bean.code.equals("1")) {
                                                                            // A missing SIM keeps the previous simId and shows a
                                                                            // toast. The rest of the prefill still runs.
                                                                            if (!bean.data.rows.isEmpty()) {
                                                                                simId = bean.data.rows.get(0).id;
                                                                                etSimIccid.setText(bean.data.rows.get(0).serialNumber);
                                                                            } else {
                                                                                showShortToast("SIM卡不存在，请在ERP添加");
                                                                            }
                                                                            oldGpsUnit = baseData.msg.oldGpsUnit;
                                                                            vehicleType = baseData.msg.vehicleType;
                                                                            // logisticId and logisticName become the company id
                                                                            // and name that step 1 requires.
                                                                            mCompanyId = baseData.msg.logisticId;
                                                                            mCompanyName = baseData.msg.logisticName;
                                                                            // The temperature code comes from the search row,
                                                                            // not from the edit record.
                                                                            temperatureModel = finalRowsBean.tempTypeCode;
                                                                            vehicleId = baseData.msg.vehicleId;
                                                                            refrigeratorType = baseData.msg.refrigeratorType;
                                                                            magnetism = baseData.msg.doorcontactType;

                                                                            // 1.所属单位
                                                                            etAffiliatedCompany.setText(baseData.msg.logisticName);
                                                                            // 2.主机编号id
                                                                            etHostNumber.setText(baseData.msg.gpsId);
                                                                            // 3.设备型号
                                                                            etFacilityType.setText(baseData.msg.gpsType);
                                                                            // 4.Sim卡numb
                                                                            etSim.setText(baseData.msg.simNo);
                                                                            // 5.实际卡号
                                                                            etRealSim.setText(baseData.msg.realSimNo);
                                                                            // 6.里程
                                                                            etMileage.setText(baseData.msg.mile);
                                                                            // 7.使用方式(注意这个,是列表索引! )
                                                                            if (baseData.msg.usageMode != -1) {
                                                                                // usageMode is 1-based, so 2 shows userTypes[1] and
                                                                                // restores usageStatus to 2.
                                                                                etUseType.setText(userTypes[baseData.msg.usageMode - 1]);
                                                                                usageStatus = baseData.msg.usageMode;
                                                                            }
                                                                            // 8.货运平台
                                                                            if (!TextUtils.isEmpty(baseData.msg.cargoPlatform)) {
                                                                                // 判断是否为空,不为空的情况下
                                                                                if (baseData.msg.cargoPlatform.equals("是")) {
                                                                                    rbYes.setChecked(true);
                                                                                } else {
                                                                                    rbNo.setChecked(true);
                                                                                }
                                                                            }
                                                                            // 9.电力类型
                                                                            if (baseData.msg.powerType > -1) {
                                                                                // powerType is 0-based and indexes powerTypes
                                                                                // directly, the same way the wheel stores it.
                                                                                etPowerType.setText(powerTypes[baseData.msg.powerType]);
                                                                                powerType = baseData.msg.powerType;
                                                                            }


                                                                            // ********************车辆附属信息填写**********************
                                                                            // 10.温度类型
                                                                            etTemperatureType.setText(finalRowsBean.tempType);
                                                                            // 11.温度个数
                                                                            etTemperatureNumber.setText(baseData.msg.tempNum);
                                                                            // 12.温度加湿/加压设备
                                                                            if (!TextUtils.isEmpty(baseData.msg.humFlag)) {
                                                                                // The humidity box is ticked only for the value on;
                                                                                // any other non-empty value unticks it.
                                                                                cbUseHumidity.setChecked(baseData.msg.humFlag.equals("on"));
                                                                            }
                                                                            // 13.冷机类型
                                                                            etRefrigeratorType.setText(finalRowsBean.refrigeratorType);
                                                                            // 14.冷机个数
                                                                            etRefrigeratorNumber.setText(finalRowsBean.refrigeratorNum);
                                                                            // 15.门磁类型
                                                                            etDoorType.setText(finalRowsBean.doorcontactType);
                                                                            // 16.门磁个数
                                                                            etDoorNumber.setText(finalRowsBean.doorcontactNum);
                                                                            // 17.1油杆类型
                                                                            if (!TextUtils.isEmpty(finalRowsBean.cypoleType)) {
                                                                                // Sets the step-2 gate label based on whether the
                                                                                // vehicle already has a rod type.
                                                                                etOilRodInfo.setText("已填写");
                                                                            } else {
                                                                                etOilRodInfo.setText("未填写");
                                                                            }
                                                                            // 17.2摄像头类型
                                                                            switch (baseData.msg.cameraType) {
                                                                                case "0":
                                                                                    videoMonitoring = 0;
                                                                                    etVideoMonitoring.setText("未安装");
                                                                                    rvVideoMonitoring.setVisibility(View.GONE);
                                                                                    break;
                                                                                case "1":
                                                                                    videoMonitoring = 1;
                                                                                    etVideoMonitoring.setText("普通视频");
                                                                                    rvVideoMonitoring.setVisibility(View.VISIBLE);
                                                                                    break;
                                                                                case "5002":
                                                                                    videoMonitoring = 2;
                                                                                    etVideoMonitoring.setText("主动安全");
                                                                                    rvVideoMonitoring.setVisibility(View.VISIBLE);
                                                                                    break;
                                                                            }
                                                                            // 清掉上一辆车的通道配置
                                                                            videoMonitoringData.clear();
                                                                            // Channels are rebuilt from the stored configs, in
                                                                            // the same argument order that genChannel uses, and
                                                                            // carry the videoMonitoring value just set.
                                                                            if (baseData.msg.videoConfigs != null) {
                                                                                for (SearchBean.MsgDTO.VideoMonitorConfig item :
                                                                                        baseData.msg.videoConfigs) {
                                                                                    videoMonitoringData.add(new VideoMonitoringBean(item
                                                                                            .thoroughfare, item.install == 1,
                                                                                            item.installPosition, videoMonitoring,
                                                                                            item.type));
                                                                                }
                                                                            }

                                                                            // 17.3主动安全
                                                                            supplier = baseData.msg.supplier;
                                                                            // 设置摄像头博实结还是其他
                                                                            mVideoMonitoringAdapter.setType(supplier);
                                                                            // The adapter gets the supplier first, then the
                                                                            // rebuilt channels, as in the wheel handler.
                                                                            mVideoMonitoringAdapter.setList(videoMonitoringData);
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

                                                                            if (!mVideoMonitoringAdapter.hasHeaderLayout()) {
                                                                                mVideoMonitoringAdapter.addHeaderView(LayoutInflater.from(MaintainCarActivity.this).inflate(R.layout.header_title, rvVideoMonitoring, false));
                                                                            }
                                                                            // 油杆信息存入bundle
                                                                            bundle.putString("oilRodTypeNo", finalRowsBean.cypoleType);
                                                                            // oilRodType keeps the display name shown in the
                                                                            // summary. oilRodTypeNo holds the code that
                                                                            // submitData sends as oilRodType.
                                                                            bundle.putString("oilRodType", finalRowsBean.cypoleType);
                                                                            bundle.putString("oilRodTypeNo", finalRowsBean.cypoleTypeCode);
                                                                            // These keys match the ones OilInfoActivity returns,
                                                                            // so the prefilled values are what that screen opens
                                                                            // with and what submitData sends.
                                                                            bundle.putString("oilRodNumbers", baseData.msg.cypoleNum);
                                                                            bundle.putString("oilWear", baseData.msg.oilConsumption);
                                                                            bundle.putString("tankBulkone", baseData.msg.oilboxVolume);
                                                                            bundle.putString("tankLengthone", baseData.msg.oilboxLength);
                                                                            bundle.putString("tankWidthone", baseData.msg.oilboxWidth);
                                                                            bundle.putString("tankHeightone", baseData.msg.oilboxHeight);
                                                                            bundle.putString("oilRodHeightone", baseData.msg.cypoleHeight);
                                                                            bundle.putString("tankBulktwo", baseData.msg.oilboxVolume2);
                                                                            bundle.putString("tankLengthtwo", baseData.msg.oilboxLength2);
                                                                            bundle.putString("tankWidthtwo", baseData.msg.oilboxWidth2);
                                                                            bundle.putString("tankHeighttwo", baseData.msg.oilboxHeight2);
                                                                            bundle.putString("oilRodHeighttwo", baseData.msg.cypoleHeight2);
                                                                        }
                                                                        // Each nested request hides the wait dialog in its
                                                                        // own callback, because each is a separate
                                                                        // subscription.
                                                                        hideWaitDialog();
                                                                    }
                                                                });
                                                    }
                                                    hideWaitDialog();
                                                }
                                            });
                                } else {
                                    // The search returned rows, but none had exactly this plate.
                                    Toast.makeText(getBaseContext(), "车牌未在后台库中找到请联系管理员", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getBaseContext(), "车牌未在后台库中找到请联系管理员", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The outer request hides its dialog as well; no prefill happens when the
                        // search code is not 1.
                        hideWaitDialog();
                    }
                });
    }
}
