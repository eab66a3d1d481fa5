/*
 * Shows one new-installation order. On every resume it reads the order id from the launching
 * intent, fetches the order details and fills the screen from the response. That covers the header
 * text, the status badge, the contact and address rows, the host and parts counts and the
 * extra-car list. All click listeners are attached inside the response callback, so they act on
 * the most recently loaded order. Buttons and rows lead to the clock-in, extra-car, dialer and
 * navigation screens, and returning from any launched activity reloads the order through onResume.
 */
package zaltetia.com.jiache.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.ExtraCarAdapter;
import zaltetia.com.jiache.adapter.ThingsCountAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.OrderDetailBean;
import zaltetia.com.jiache.dialogfragment.NavigationFragment;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

public class NewBillDetailActivity extends BaseActivity {

    /**
     * These fields stay package-visible because the binding class assigns them directly. Each id
     * must exist in activity_new_bill_detail with the declared view class.
     */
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
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_relation_No)
    TextView tvRelationNo;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.rv_host)
    RecyclerView rvHost;
    @BindView(R.id.rv_parts)
    RecyclerView rvParts;
    @BindView(R.id.ll_hosts)
    LinearLayout llHost;
    @BindView(R.id.ll_parts)
    LinearLayout llParts;
    @BindView(R.id.rv_add_car_info)
    RecyclerView rvAddCarInfo;
    @BindView(R.id.ll_add_car_info)
    LinearLayout llAddCarInfo;
    @BindView(R.id.btn_clock_in)
    MaterialButton btnClockIn;
    @BindView(R.id.btn_add_car)
    MaterialButton btnAddCar;
    /**
     * Holds the order id from the intent extra "id", read again on each resume. It is null when
     * the extra is absent.
     */
    private String id;

    @Override
    protected String getActionBarTitle() {
        return "新装单详情";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * This layout must contain every id bound above, since the binding class treats each one as
     * required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_bill_detail;
    }

    @Override
    protected void onResume() {
        // Reading the id and fetching here rather than once at creation makes the screen refresh
        // whenever it comes back to the front, for example after returning from the clock-in or
        // extra-car screens.
        super.onResume();
        id = getIntent().getStringExtra("id");
        getOrderData();
    }

    /**
     * 获取订单信息
     */
    private void getOrderData() {
        // Each response rebuilds adapters and listeners from scratch instead of patching the old
        // ones. setOnClickListener replaces any earlier listener, so repeated loads never stack
        // handlers.
        sSharedApi.details(id)
                .compose(Transformer.switchSchedulers(NewBillDetailActivity.this, true))
                .subscribe(new CommonObserver<OrderDetailBean>(NewBillDetailActivity.this) {
                    @Override
                    public void doOnNext(final OrderDetailBean dataBean) {
                        // Only response code "1" updates the screen. Any other code leaves the
                        // views showing whatever they held before.
                        if (dataBean.code.equals("1")) {
                            tvCompanyName.setText(dataBean.data.companyName);
                            // wxStatus sets the badge text and colour and decides whether the
                            // add-car button shows. 0 (pending installation) and 2 (completed)
                            // hide it, and 3 (abnormal) shows it. 1 (in progress) shows it only
                            // when isAll is 0. An unlisted status leaves both the badge and the
                            // button unchanged.
                            switch (dataBean.data.wxStatus) {
                                case 0:
                                    btnAddCar.setVisibility(View.GONE);
                                    tvStatus.setTextColor(ContextCompat.getColor(NewBillDetailActivity.this.getBaseContext(), R.color.textToBeInstalled));
                                    tvStatus.setText("待安装");
                                    break;
                                case 1:
                                    tvStatus.setTextColor(ContextCompat.getColor(NewBillDetailActivity.this.getBaseContext(), R.color.textInProgressColor));
                                    tvStatus.setText("进行中");
                                    if (dataBean.data.isAll == 0) {
                                        btnAddCar.setVisibility(View.VISIBLE);
                                    } else if (dataBean.data.isAll == 1) {
                                        btnAddCar.setVisibility(View.GONE);

                                    }
                                    break;
                                case 2:
                                    tvStatus.setText("已完成");
                                    btnAddCar.setVisibility(View.GONE);
                                    tvStatus.setTextColor(ContextCompat.getColor(NewBillDetailActivity.this.getBaseContext(), R.color.textInstalled));
                                    break;
                                case 3:
                                    tvStatus.setText("异常");
                                    btnAddCar.setVisibility(View.VISIBLE);
                                    tvStatus.setTextColor(ContextCompat.getColor(NewBillDetailActivity.this.getBaseContext(), R.color.textError));
                                    break;
                            }
                            // The label switches between clock-in record and clock in, but both
                            // labels open the same screen with the same extras.
                            if (dataBean.data.clock) {
                                btnClockIn.setText("打卡记录");
                            } else {
                                btnClockIn.setText("打卡");
                            }
                            btnClockIn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NewBillDetailActivity.this, ClockInActivity.class);
                                    intent.putExtra("lat", dataBean.data.lat);
                                    // Longitude goes out under the key "lng" although the field is
                                    // lon, so the receiving screen must read "lng".
                                    intent.putExtra("lng", dataBean.data.lon);
                                    intent.putExtra("clock", dataBean.data.clock);
                                    intent.putExtra("date", dataBean.data.appointmentDate);
                                    intent.putExtra("status", dataBean.data.wxStatus);
                                    intent.putExtra("distributeNo", dataBean.data.distributeNo);
                                    startActivity(intent);
                                }
                            });
                            btnAddCar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NewBillDetailActivity.this, ExtraCarActivity.class);
                                    // The whole data object is passed, so its type must be one
                                    // putExtra accepts as an object, such as Parcelable or
                                    // Serializable.
                                    intent.putExtra("dataBean", dataBean.data);
                                    startActivity(intent);
                                }
                            });
                            tvAppointmentDate.setText("预约时间：" + dataBean.data.appointmentDate);
                            tvContactsInfo.setText(dataBean.data.contacts + "  " + dataBean.data.phone);
                            // Tapping the contact row asks for confirmation before handing the
                            // number to the dialer. Cancel only dismisses the dialog.
                            tvContactsInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new MaterialAlertDialogBuilder(NewBillDetailActivity.this)
                                            .setMessage("是否拨打电话：" + dataBean.data.phone)
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // ACTION_DIAL only opens the dialer with the number
                                                    // filled in. The user still places the call, so no
                                                    // call permission is needed.
                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                    intent.setData(Uri.parse("tel:" + dataBean.data.phone));
                                                    startActivity(intent);
                                                }
                                            }).show();

                                }
                            });
                            tvContactsAddress.setText(dataBean.data.address);
                            tvContactsAddress.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                // Coordinates go to the navigation dialog as strings via
                                // String.valueOf, with the address under "location".
                                bundle.putString("latitude", String.valueOf(dataBean.data.lat));
                                bundle.putString("longitude", String.valueOf(dataBean.data.lon));
                                bundle.putString("location", dataBean.data.address);
                                NavigationFragment navigationFragment = new NavigationFragment();
                                navigationFragment.setArguments(bundle);
                                // Showing a dialog fragment does not pause this activity, so
                                // closing it triggers no reload.
                                navigationFragment.show(getSupportFragmentManager(), "navigation");
                            });
                            tvOrderNumber.setText("订单编号：" + dataBean.data.distributeNo);
                            tvCreaterName.setText("创建人：" + dataBean.data.createName);
                            tvCreateDate.setText("创建时间：" + dataBean.data.createDate);
                            // A null relation number or cooperation list shows an empty value
                            // after the label instead of the text "null" that string concatenation
                            // would give. Cooperation entries are joined with commas, so a list of
                            // two names shows as "a,b".
                            tvRelationNo.setText("关联单号：" + (dataBean.data.relationNo == null ? "" : dataBean.data.relationNo));
                            tvCooperation.setText("合作工程师：" + (dataBean.data.cooperation == null ? "" : TextUtils.join(",", dataBean.data.cooperation)));
                            tvRemark.setText("备注：" + dataBean.data.remark);
                            // Fresh empty adapters are attached on every load and filled only when
                            // their list has items. A section hidden because its list is empty
                            // therefore never shows entries left from an earlier load.
                            ThingsCountAdapter hostCountAdapter = new ThingsCountAdapter(R.layout.item_things_count, new ArrayList<>());
                            rvHost.setAdapter(hostCountAdapter);
                            ThingsCountAdapter partsCountAdapter = new ThingsCountAdapter(R.layout.item_things_count, new ArrayList<>());
                            rvParts.setAdapter(partsCountAdapter);
                            // carsList is read directly, so the response must always include it.
                            // An empty list hides the extra-car section.
                            if (dataBean.data.carsList.size() > 0) {
                                llAddCarInfo.setVisibility(View.VISIBLE);
                                ExtraCarAdapter extraCarAdapter = new ExtraCarAdapter(R.layout.item_status, dataBean.data.carsList);
                                rvAddCarInfo.setAdapter(extraCarAdapter);
                                extraCarAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // A car with status 3 opens the image-upload screen with
                                        // the whole item under "carInfo". Any other status opens
                                        // the acceptance-results screen with only that car's id.
                                        if (extraCarAdapter.getItem(position).status == 3){
                                            startActivity(new Intent(NewBillDetailActivity.this.getBaseContext(),ExtraCarUploadImagesActivity.class).putExtra("carInfo", extraCarAdapter.getItem(position)));
                                        }else {
                                            startActivity(new Intent(NewBillDetailActivity.this.getBaseContext(),ExtraCarAcceptanceResultsActivity.class).putExtra("id", extraCarAdapter.getItem(position).id));
                                        }
                                    }
                                });
                            } else {
                                llAddCarInfo.setVisibility(View.GONE);
                            }
                            // Host and parts treat a null list and an empty list alike and hide
                            // their section in both cases.
                            if (dataBean.data.host != null && dataBean.data.host.size() > 0) {
                                hostCountAdapter.setList(dataBean.data.host);
                                llHost.setVisibility(View.VISIBLE);
                            } else {
                                llHost.setVisibility(View.GONE);
                            }
                            if (dataBean.data.parts != null && dataBean.data.parts.size() > 0) {
                                partsCountAdapter.setList(dataBean.data.parts);
                                llParts.setVisibility(View.VISIBLE);
                            } else {
                                llParts.setVisibility(View.GONE);
                            }
                        }
                        // Runs for any code, once everything above has been set without an
                        // exception.
                        hideWaitDialog();
                    }
                });
    }

}
