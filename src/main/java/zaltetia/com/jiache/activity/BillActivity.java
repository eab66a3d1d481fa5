/*
 * Shows a bill as a total amount and a list of entries over a chosen date range. initView builds
 * the bottom-sheet dialog and an empty adapter, initListener hooks them up, and initData sets the
 * default seven-day window and makes the first request. Picking a range in the wheel dialog, or in
 * the date-range picker for the custom option, rewrites startCalendar, endCalendar and range and
 * then calls getBill. getBill sends those values to the server and refills the total and the list.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.ArrayWheelAdapter;
import zaltetia.com.jiache.adapter.BillAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.BillBean;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.widget.HideSoftInputBottomSheetDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BillActivity extends BaseActivity {

    @BindView(R.id.tv_selected_range)
    TextView tvSelectedRange;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;

    /**
     * Created once and reused; each opening of the range chooser replaces its content view.
     */
    private HideSoftInputBottomSheetDialog hideSoftInputBottomSheetDialog;
    /**
     * Wheel labels; a label's index plus one is the range code sent to the server.
     */
    List<String> rangeList;
    private SimpleDateFormat sdf;
    /**
     * Window bounds that sdf formats as yyyy-MM-dd; end is the current moment in every case except
     * after a custom pick.
     */
    private Calendar startCalendar, endCalendar;
    // 1-7,2-30,3-自定义日期
    private int range = 1;

    private BillAdapter billAdapter;

    /**
     * 得到页面标题
     *
     * @return
     */
    @Override
    protected String getActionBarTitle() {
        return getString(R.string.bill);
    }

    @Override
    public void initView() {
        hideSoftInputBottomSheetDialog = new HideSoftInputBottomSheetDialog(this, R.style.BottomSheetSearchDialogBg);
        // Starts empty; getBill later replaces its whole list.
        billAdapter = new BillAdapter(R.layout.item_bill, new ArrayList<>());
        rvBill.setAdapter(billAdapter);
    }

    @Override
    public void initListener() {
        // Runs on each show, once the sheet view exists, so its behavior can be looked up.
        hideSoftInputBottomSheetDialog.setOnShowListener(dialogInterface -> {
            // 通过id拿到底部弹窗布局
            FrameLayout bottomSheet = hideSoftInputBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // 禁止下滑隐藏
                BottomSheetBehavior.from(bottomSheet).setHideable(false);
            }
        });

        // Needs billAdapter, so initView must already have run. Type 1 opens NewBillDetailActivity
        // and type 2 opens MaintainDetailActivity, both keyed by distributeId; any other type does
        // nothing.
        billAdapter.setOnItemClickListener((adapter, view, position) -> {
            BillBean.Data.DistrbuteEngineerEntities item = billAdapter.getItem(position);
            if (item.type == 1) {
                Intent intent = new Intent(this, NewBillDetailActivity.class);
                intent.putExtra("id", item.distributeId);
                startActivity(intent);
            } else if (item.type == 2) {
                // 维护单
                Intent intent = new Intent(this, MaintainDetailActivity.class);
                intent.putExtra("id", item.distributeId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        rangeList = new ArrayList<>();
        rangeList.add("近七天");
        rangeList.add("近三十天");
        rangeList.add("自定义");

        // Default window matching range 1: end is now and start is the same time of day seven
        // calendar days back, so the two formatted dates lie seven days apart.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DAY_OF_MONTH, -7);
        getBill();
    }

    @OnClick({R.id.tv_selected_range})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_selected_range) {
            initWheelPop();
        }
    }

    private void getBill() {
        // sdf drops the time of day, so the server receives two plain dates plus the range code,
        // for example dates thirty days apart with code 2 for the thirty-day option.
        sSharedApi.getBill(sdf.format(startCalendar.getTime()), sdf.format(endCalendar.getTime()), range)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<BillBean>(this) {
                    @Override
                    public void doOnNext(BillBean billBean) {
                        // Only a code of "1" updates the page; any other response leaves the
                        // previous total and list on screen.
                        if (billBean.code.equals("1")) {
                            tvTotalAmount.setText(String.valueOf(billBean.data.amount));
                            billAdapter.setList(billBean.data.distrbuteEngineerEntities);
                        }
                    }
                });
    }

    //  选择时间范围
    private void initWheelPop() {
        // A fresh content view is inflated on every call and replaces the dialog's previous one.
        View contentView = inflateView(R.layout.dialog_wheel);
        MaterialTextView tvCancel = contentView.findViewById(R.id.mtv_cancel);
        MaterialTextView tvCommit = contentView.findViewById(R.id.mtv_commit);
        tvCancel.setOnClickListener(v -> hideSoftInputBottomSheetDialog.dismiss());
        WheelView wvRange = contentView.findViewById(R.id.wheel_select);
        wvRange.setCyclic(false);
        wvRange.setItemsVisibleCount(7);
        wvRange.setAdapter(new ArrayWheelAdapter(rangeList));
        hideSoftInputBottomSheetDialog.setContentView(contentView);
        hideSoftInputBottomSheetDialog.show();

        // Maps the wheel index to a range code by adding one: index 0 gives 1 (seven days), 1
        // gives 2 (thirty days) and 2 gives 3 (custom).
        tvCommit.setOnClickListener(v -> {
            switch (wvRange.getCurrentItem()) {
                // 近七天
                case 0:
                    range = wvRange.getCurrentItem() + 1;
                    tvSelectedRange.setText(rangeList.get(wvRange.getCurrentItem()));
                    // New instances reset both bounds to now and discard any custom window picked
                    // earlier.
                    startCalendar = Calendar.getInstance();
                    endCalendar = Calendar.getInstance();
                    startCalendar.add(Calendar.DAY_OF_MONTH, -7);
                    getBill();
                    break;
                // 近三十天
                case 1:
                    range = wvRange.getCurrentItem() + 1;
                    tvSelectedRange.setText(rangeList.get(wvRange.getCurrentItem()));
                    startCalendar = Calendar.getInstance();
                    endCalendar = Calendar.getInstance();
                    startCalendar.add(Calendar.DAY_OF_MONTH, -30);
                    getBill();
                    break;
                // 自定义
                case 2:
                    // For the custom option nothing changes until the picker's positive button is
                    // pressed, so cancelling the picker keeps the previous range, dates and list.
                    MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
                    CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder();
                    // 结束时间应该小于当前时间
                    constraintsBuilderRange.setValidator(DateValidatorPointBackward.before(Calendar.getInstance().getTimeInMillis()));
                    builder.setCalendarConstraints(constraintsBuilderRange.build());
                    builder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
                    final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
                    picker.addOnPositiveButtonClickListener(selection -> {
                        //设置回调
                        startCalendar.setTimeInMillis(selection.first);
                        endCalendar.setTimeInMillis(selection.second);
                        range = wvRange.getCurrentItem() + 1;
                        tvSelectedRange.setText(rangeList.get(wvRange.getCurrentItem()));
                        getBill();
                    });
                    //选择完成后，会调用对应的回调函数
                    picker.show(getSupportFragmentManager(), "dateRangePicker");
                    break;
            }
            // Runs for every option, so the sheet closes at once even while the date picker is
            // still open.
            hideSoftInputBottomSheetDialog.dismiss();
        });
    }

    /**
     * 得到页面布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    /**
     * 设置是否有返回按钮
     *
     * @return
     */
    @Override
    protected boolean hasBackButton() {
        return true;
    }

}
