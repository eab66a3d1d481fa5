/*
 * Loads one order's details from the server each time the screen resumes and fills the header,
 * contact, number and remark labels from the response. The order id comes from the launching
 * Intent's "id" extra, and getOrderData passes it to sSharedApi.details. On a response whose code
 * is "1", the order's wxStatus sets the status label and its colour and decides whether the
 * maintain-car button shows. Two lists come from the same response: a car list with click-through
 * to one of two screens, and an equipment list. The clock-in, maintain-car and contact views get
 * click handlers that capture that response, so each tap uses the latest loaded data.
 */
package zaltetia.com.jiache.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.EquipmentAdapter;
import zaltetia.com.jiache.adapter.MaintainCarAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.OrderDetailBean;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

public class MaintainDetailActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_appointment_date)
    TextView tvAppointmentDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_contacts_info)
    TextView tvContactsInfo;
    @BindView(R.id.tv_contacts_address)
    TextView tvContactsAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_creater_name)
    TextView tvCreaterName;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.rv_equipment)
    RecyclerView rvEquipment;
    @BindView(R.id.ll_maintain_info)
    LinearLayout llMaintainInfo;
    @BindView(R.id.rv_maintain_info)
    RecyclerView rvMaintainInfo;
    @BindView(R.id.btn_maintain_car)
    MaterialButton btnMaintainCar;
    @BindView(R.id.btn_clock_in)
    MaterialButton btnClockIn;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_parts_No)
    TextView tvPartsNo;
    @BindView(R.id.tv_relation_No)
    TextView tvRelationNo;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;

    /**
     * Order id taken from the launching Intent; it stays null if the extra is missing.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain_detail;
    }

    @Override
    protected String getActionBarTitle() {
        return "维护单详情";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Refetching here rather than once at creation means the page refreshes after the user returns
     * from the clock-in, maintain-car or car-detail screens it launches.
     */
    @Override
    protected void onResume() {
        super.onResume();
        id = getIntent().getStringExtra("id");
        getOrderData();
    }

    /**
     * Requests the detail for the current id and rebuilds every view and click handler from the
     * response, so repeated calls replace the earlier handlers and adapters.
     */
    private void getOrderData() {
        sSharedApi.details(id)
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<OrderDetailBean>(this) {
                    @Override
                    public void doOnNext(OrderDetailBean dataBean) {
                        // Any other code leaves every view as it was, but the wait dialog is still
                        // hidden below.
                        if (dataBean.code.equals("1")) {
                            tvCompanyName.setText(dataBean.data.companyName);
                            // Status 0 and 2 hide the maintain-car button, status 3 shows it, and
                            // status 1 defers to isAll; any other value leaves label, colour and
                            // button from the previous load.
                            switch (dataBean.data.wxStatus) {
                                case 0:
                                    btnMaintainCar.setVisibility(View.GONE);
                                    tvStatus.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textToBeInstalled));
                                    tvStatus.setText("待安装");
                                    break;
                                case 1:
                                    tvStatus.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textInProgressColor));
                                    tvStatus.setText("进行中");
                                    // Only 0 and 1 are handled, so for example isAll = 2 on an
                                    // in-progress order keeps whatever visibility the button
                                    // already had.
                                    if (dataBean.data.isAll == 0) {
                                        btnMaintainCar.setVisibility(View.VISIBLE);
                                    } else if (dataBean.data.isAll == 1) {
                                        btnMaintainCar.setVisibility(View.GONE);
                                    }
                                    break;
                                case 2:
                                    tvStatus.setText("已完成");
                                    btnMaintainCar.setVisibility(View.GONE);
                                    tvStatus.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textInstalled));
                                    break;
                                case 3:
                                    btnMaintainCar.setVisibility(View.VISIBLE);
                                    tvStatus.setText("异常");
                                    tvStatus.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textError));
                                    break;
                                default:
                                    break;
                            }
                            // The clock flag only changes the button label here; ClockInActivity
                            // receives the same flag and decides what to show.
                            if (dataBean.data.clock) {
                                btnClockIn.setText("打卡记录");
                            } else {
                                btnClockIn.setText("打卡");
                            }
                            // The listener reads dataBean when tapped, not when built, but
                            // dataBean is final per response, so a tap always sends the values
                            // from the load that set this listener.
                            btnClockIn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MaintainDetailActivity.this, ClockInActivity.class);
                                    intent.putExtra("lat", dataBean.data.lat);
                                    // The lon value is sent under the key "lng", so
                                    // ClockInActivity must read it with that key.
                                    intent.putExtra("lng", dataBean.data.lon);
                                    intent.putExtra("clock", dataBean.data.clock);
                                    intent.putExtra("date", dataBean.data.appointmentDate);
                                    intent.putExtra("status", dataBean.data.wxStatus);
                                    intent.putExtra("distributeNo", dataBean.data.distributeNo);
                                    startActivity(intent);
                                }
                            });
                            btnMaintainCar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MaintainDetailActivity.this, MaintainCarActivity.class);
                                    // The whole data object is put into the Intent as an extra, so
                                    // its type must be Serializable or Parcelable for
                                    // startActivity to succeed.
                                    intent.putExtra("dataBean", dataBean.data);
                                    startActivity(intent);
                                }
                            });
                            tvAppointmentDate.setText("预约时间：" + dataBean.data.appointmentDate);
                            tvContactsInfo.setText(dataBean.data.contacts + "  " + dataBean.data.phone);
                            tvContactsInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Asks for confirmation first; ACTION_DIAL only opens the
                                    // dialer with the number filled in and places no call itself.
                                    new MaterialAlertDialogBuilder(MaintainDetailActivity.this)
                                            .setMessage("是否拨打电话：" + dataBean.data.phone)
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                    intent.setData(Uri.parse("tel:" + dataBean.data.phone));
                                                    startActivity(intent);
                                                }
                                            }).show();
                                }
                            });

                            tvContactsAddress.setText(dataBean.data.address);
                            tvOrderNumber.setText("订单编号：" + dataBean.data.distributeNo);
                            tvCreaterName.setText("创建人：" + dataBean.data.createName);
                            tvCreateDate.setText("创建时间：" + dataBean.data.createDate);
                            tvRelationNo.setText("维护单单号："+dataBean.data.relationNo);
                            // Null part and remark numbers show a single space after the label,
                            // while a null cooperation list below shows nothing; either way the
                            // literal "null" never appears.
                            tvPartsNo.setText("关联配件单号："+(dataBean.data.partsNo == null ? " " : dataBean.data.partsNo));
                            // Engineers are joined with commas, for example ["A","B"] gives "A,B".
                            tvCooperation.setText("合作工程师："+ (dataBean.data.cooperation == null ? "" : TextUtils.join(",", dataBean.data.cooperation)));
                            tvRemark.setText("备注："+(dataBean.data.remark == null ? " " : dataBean.data.remark));

                            // A new equipment adapter is attached on every load and starts empty;
                            // it is only filled below when the maintain list has entries.
                            EquipmentAdapter equipmentAdapter = new EquipmentAdapter(R.layout.item_equipment, new ArrayList<>(), false);
                            rvEquipment.setAdapter(equipmentAdapter);
                            // carsList must not be null here; an empty list hides the whole
                            // maintenance section.
                            if (dataBean.data.carsList.size() > 0) {
                                llMaintainInfo.setVisibility(View.VISIBLE);
                                MaintainCarAdapter maintainCarAdapter = new MaintainCarAdapter(R.layout.item_status, dataBean.data.carsList);
                                rvMaintainInfo.setAdapter(maintainCarAdapter);
                                maintainCarAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // Cars with status 3 go to the image-upload screen with
                                        // the full car item; every other status opens the
                                        // acceptance-results screen with only the car's id.
                                        if (maintainCarAdapter.getItem(position).status == 3) {
                                            startActivity(new Intent(MaintainDetailActivity.this, MaintainCarUploadImagesActivity.class)
                                                    .putExtra("carInfo", maintainCarAdapter.getItem(position)));
                                        } else {
                                            startActivity(new Intent(MaintainDetailActivity.this, MaintainCarAcceptanceResultsActivity.class)
                                                    .putExtra("id", maintainCarAdapter.getItem(position).id));
                                        }
                                    }
                                });
                            } else {
                                llMaintainInfo.setVisibility(View.GONE);
                            }
                            // distributeMaintainList must also be non-null; an empty list hides
                            // the equipment RecyclerView instead of showing an empty one.
                            if (dataBean.data.distributeMaintainList.size() == 0) {
                                rvEquipment.setVisibility(View.GONE);
                            } else {
                                equipmentAdapter.setList(dataBean.data.distributeMaintainList);
                                rvEquipment.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs after any response that reaches doOnNext, whatever its code, so the
                        // dialog does not stay up after a failed lookup.
                        hideWaitDialog();
                    }
                });
    }
}
