/*
 * Form screen for an oil rod type, a rod count of 0 to 2, a preset oil wear value and the
 * dimensions of up to two tanks. initData fills the fields from intent extras. Tapping the type or
 * count field opens a wheel picker in a bottom sheet. Save checks the required fields for the
 * chosen count and returns every value in a result intent. The oil type list is fetched from the
 * server on the first tap and cached in mOilType. oilRodTypeNo carries the code of the chosen type
 * alongside its shown name. One bottom sheet dialog is reused for both pickers, and its content is
 * replaced on each opening.
 */
package zaltetia.com.jiache.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.ArrayWheelAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.DictionaryBean;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.widget.HideSoftInputBottomSheetDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class OilInfoActivity extends BaseActivity {

    @BindView(R.id.et_preset_oil_wear)
    EditText etPresetOilWear;

    /**
     * The count text only ever comes from the picker ("0" to "2") or from the incoming extras, and
     * it is parsed as an int on save.
     */
    @BindView(R.id.et_oil_rod_number)
    EditText etOilRodNumber;
    @BindView(R.id.et_oil_rod_type)
    EditText etOilRodType;

    @BindView(R.id.et_tank_bulk_one)
    EditText etTankBulkOne;
    @BindView(R.id.et_tank_height_one)
    EditText etTankHeightOne;
    @BindView(R.id.et_oil_rod_height_one)
    EditText etOilRodHeightOne;
    @BindView(R.id.et_tank_width_one)
    EditText etTankWidthOne;
    @BindView(R.id.et_tank_length_one)
    EditText etTankLengthOne;

    @BindView(R.id.et_tank_bulk_two)
    EditText etTankBulkTwo;
    @BindView(R.id.et_tank_height_two)
    EditText etTankHeightTwo;
    @BindView(R.id.et_oil_rod_height_two)
    EditText etOilRodHeightTwo;
    @BindView(R.id.et_tank_width_two)
    EditText etTankWidthTwo;
    @BindView(R.id.et_tank_length_two)
    EditText etTankLengthTwo;

    /**
     * The second tank block is made visible only when the rod count is 2.
     */
    @BindView(R.id.ll_oil_rod_info_one)
    LinearLayout llOilRodInfoOne;
    @BindView(R.id.ll_oil_rod_info_two)
    LinearLayout llOilRodInfoTwo;

    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * An empty list means the types are not loaded yet, and the next tap on the type field fetches
     * them. An empty server reply therefore causes another fetch on every tap.
     */
    private ArrayList<DictionaryBean> mOilType = new ArrayList<>();
    /**
     * Shared by both pickers. It is created in initView, and initListener dereferences it, so
     * initView must run first.
     */
    private HideSoftInputBottomSheetDialog hideSoftInputBottomSheetDialog;
    /**
     * Code of the selected oil type, sent back with the result next to the shown name. It stays
     * null if the extras held none and nothing was picked.
     */
    private String oilRodTypeNo;
    /**
     * Result code passed to setResult on save, in place of RESULT_OK, so the caller checks for
     * this value.
     */
    public static final int OILINFO_RESULTCODE = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.oil_info);
    }

    @Override
    public void initView() {
        hideSoftInputBottomSheetDialog = new HideSoftInputBottomSheetDialog(this, R.style.BottomSheetSearchDialogBg);
    }

    @Override
    public void initListener() {
        hideSoftInputBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                // design_bottom_sheet is the frame the material bottom sheet dialog puts its
                // content in. The null check covers a dialog shown without that frame.
                FrameLayout bottomSheet = hideSoftInputBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // With hiding disabled, dragging the sheet down cannot hide it, so the cancel
                    // and commit buttons are the ways to close it.
                    behavior.setHideable(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // No extras leaves every field empty for a fresh entry.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String oilRodType = bundle.getString("oilRodType");
            if (!TextUtils.isEmpty(oilRodType)) {
                etOilRodType.setText(oilRodType);
            }
            // Unlike the text fields, this is stored even when null or empty, so a missing code
            // carries through to the result.
            oilRodTypeNo = bundle.getString("oilRodTypeNo");
            String oilRodNumbers = bundle.getString("oilRodNumbers");
            if (!TextUtils.isEmpty(oilRodNumbers)) {
                etOilRodNumber.setText(oilRodNumbers);
                // Only the exact text "2" shows the second tank block here. Any other count leaves
                // that block as the layout sets it.
                if (oilRodNumbers.equals("2"))
                    llOilRodInfoTwo.setVisibility(View.VISIBLE);
            }
            String oilWear = bundle.getString("oilWear");
            if (!TextUtils.isEmpty(oilWear)) {
                etPresetOilWear.setText(oilWear);
            }
            String tankBulkone = bundle.getString("tankBulkone");
            if (!TextUtils.isEmpty(tankBulkone)) {
                etTankBulkOne.setText(tankBulkone);
            }
            String tankHeightone = bundle.getString("tankHeightone");
            if (!TextUtils.isEmpty(tankHeightone)) {
                etTankHeightOne.setText(tankHeightone);
            }
            String oilRodHeightone = bundle.getString("oilRodHeightone");
            if (!TextUtils.isEmpty(oilRodHeightone)) {
                etOilRodHeightOne.setText(oilRodHeightone);
            }
            String tankWidthone = bundle.getString("tankWidthone");
            if (!TextUtils.isEmpty(tankWidthone)) {
                etTankWidthOne.setText(tankWidthone);
            }
            String tankLengthone = bundle.getString("tankLengthone");
            if (!TextUtils.isEmpty(tankLengthone)) {
                etTankLengthOne.setText(tankLengthone);
            }
            String tankBulktwo = bundle.getString("tankBulktwo");
            if (!TextUtils.isEmpty(tankBulktwo)) {
                etTankBulkTwo.setText(tankBulktwo);
            }
            String tankHeighttwo = bundle.getString("tankHeighttwo");
            if (!TextUtils.isEmpty(tankHeighttwo)) {
                etTankHeightTwo.setText(tankHeighttwo);
            }
            String oilRodHeighttwo = bundle.getString("oilRodHeighttwo");
            if (!TextUtils.isEmpty(oilRodHeighttwo)) {
                etOilRodHeightTwo.setText(oilRodHeighttwo);
            }
            String tankWidthtwo = bundle.getString("tankWidthtwo");
            if (!TextUtils.isEmpty(tankWidthtwo)) {
                etTankWidthTwo.setText(tankWidthtwo);
            }
            String tankLengthtwo = bundle.getString("tankLengthtwo");
            if (!TextUtils.isEmpty(tankLengthtwo)) {
                etTankLengthTwo.setText(tankLengthtwo);
            }
        }
    }

    /**
     * Names keep the order of the input list, so a wheel index selects the matching DictionaryBean
     * in mOilType.
     */
    private List<String> getStringList(List<DictionaryBean> list) {
        List<String> names = new ArrayList<>();
        for (DictionaryBean dictionaryBean : list) {
            names.add(dictionaryBean.NAME);
        }
        return names;
    }

    /**
     * The bound is inclusive: getNumberList(2) yields "0", "1", "2", so index and value are the
     * same number.
     */
    private List<String> getNumberList(int max) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            numbers.add(String.valueOf(i));
        }
        return numbers;
    }

    @OnClick({R.id.et_oil_rod_type, R.id.et_oil_rod_number, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_oil_rod_type:
                // On the first tap the picker is not opened here; getOilType opens it in its
                // success callback after the data arrives.
                if (mOilType.size() == 0) {
                    getOilType();
                } else {
                    initWheelPop(getStringList(mOilType), 0);
                }
                break;
            case R.id.et_oil_rod_number:
                // Type 1 marks the count picker, whose commit branch also toggles the second tank
                // block.
                initWheelPop(getNumberList(2), 1);
                break;
            case R.id.btn_save:
                // Stays 0 when the count field is empty, so no tank fields are required in that
                // case.
                int oilRodNumber = 0;
                if (TextUtils.isEmpty(etOilRodType.getText().toString())) {
                    showShortToast("请输入油杆信息");
                    return;
                }
                if (!TextUtils.isEmpty(etOilRodNumber.getText().toString())) {
                    // Text that is not an integer, which could only arrive through the extras,
                    // throws NumberFormatException here.
                    oilRodNumber = Integer.parseInt(etOilRodNumber.getText().toString());
                }
                // Checks run in order and stop at the first empty field with a toast. For example,
                // a count of 1 checks the five tank-one fields, and a count of 2 also checks the
                // five tank-two fields. Preset oil wear is never required.
                if (oilRodNumber > 0) {
                    if (TextUtils.isEmpty(etTankBulkOne.getText().toString())) {
                        showShortToast("请输入油箱1体积");
                        return;
                    }
                    if (TextUtils.isEmpty(etTankHeightOne.getText().toString())) {
                        showShortToast("请输入油箱1高度");
                        return;
                    }
                    if (TextUtils.isEmpty(etOilRodHeightOne.getText().toString())) {
                        showShortToast("请输入油杆1高度");
                        return;
                    }
                    if (TextUtils.isEmpty(etTankWidthOne.getText().toString())) {
                        showShortToast("请输入油箱1宽度");
                        return;
                    }
                    if (TextUtils.isEmpty(etTankLengthOne.getText().toString())) {
                        showShortToast("请输入油箱1长度");
                        return;
                    }
                    if (oilRodNumber > 1) {
                        if (TextUtils.isEmpty(etTankBulkTwo.getText().toString())) {
                            showShortToast("请输入油箱2体积");
                            return;
                        }
                        if (TextUtils.isEmpty(etTankHeightTwo.getText().toString())) {
                            showShortToast("请输入油箱2高度");
                            return;
                        }
                        if (TextUtils.isEmpty(etOilRodHeightTwo.getText().toString())) {
                            showShortToast("请输入油杆2高度");
                            return;
                        }
                        if (TextUtils.isEmpty(etTankWidthTwo.getText().toString())) {
                            showShortToast("请输入油箱2宽度");
                            return;
                        }
                        if (TextUtils.isEmpty(etTankLengthTwo.getText().toString())) {
                            showShortToast("请输入油箱2长度");
                            return;
                        }
                    }
                }

                // Every field is returned whatever the count, so tank-two values are sent even
                // when that block is hidden.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("oilRodTypeNo", oilRodTypeNo);
                bundle.putString("oilRodType", etOilRodType.getText().toString());
                // An empty count is sent as "0", matching the default used by the checks above.
                bundle.putString("oilRodNumbers", !TextUtils.isEmpty(etOilRodNumber.getText().toString()) ? etOilRodNumber.getText().toString() : "0");
                bundle.putString("oilWear", etPresetOilWear.getText().toString());
                bundle.putString("tankBulkone", etTankBulkOne.getText().toString());
                bundle.putString("tankHeightone", etTankHeightOne.getText().toString());
                bundle.putString("oilRodHeightone", etOilRodHeightOne.getText().toString());
                bundle.putString("tankWidthone", etTankWidthOne.getText().toString());
                bundle.putString("tankLengthone", etTankLengthOne.getText().toString());
                bundle.putString("tankBulktwo", etTankBulkTwo.getText().toString());
                bundle.putString("tankHeighttwo", etTankHeightTwo.getText().toString());
                bundle.putString("oilRodHeighttwo", etOilRodHeightTwo.getText().toString());
                bundle.putString("tankWidthtwo", etTankWidthTwo.getText().toString());
                bundle.putString("tankLengthtwo", etTankLengthTwo.getText().toString());

                intent.putExtras(bundle);
                // setResult must come before finish so the caller receives this result code and
                // data.
                setResult(OILINFO_RESULTCODE, intent);
                finish();
                break;
        }
    }

    /**
     * Builds a fresh wheel layout on each call and puts it in the shared dialog, replacing the
     * previous content. type 0 picks an oil type; type 1 picks the rod count.
     */
    private void initWheelPop(List<String> list, int type) {
        View view = inflateView(R.layout.dialog_wheel);
        MaterialTextView mtvCancel = view.findViewById(R.id.mtv_cancel);
        MaterialTextView mtvCommit = view.findViewById(R.id.mtv_commit);
        mtvCancel.setOnClickListener(v -> hideSoftInputBottomSheetDialog.dismiss());
        WheelView wvSelect = view.findViewById(R.id.wheel_select);
        wvSelect.setCyclic(false);
        // Shows four rows of the wheel at a time.
        wvSelect.setItemsVisibleCount(4);
        wvSelect.setAdapter(new ArrayWheelAdapter<>(list));
        hideSoftInputBottomSheetDialog.setContentView(view);
        hideSoftInputBottomSheetDialog.show();
        // The commit listener reads the wheel position only when tapped, so attaching it after
        // show still captures the final choice.
        mtvCommit.setOnClickListener(v -> {
            switch (type) {
                case 0:
                    // The wheel index lines up with mOilType because the list was built from
                    // mOilType in the same order. An empty list picks nothing.
                    if (list.isEmpty()) {
                        break;
                    }
                    etOilRodType.setText(list.get(wvSelect.getCurrentItem()));
                    oilRodTypeNo = mOilType.get(wvSelect.getCurrentItem()).CODE;
                    break;
                case 1:
                    // The index equals the count because the list starts at "0". For example,
                    // index 2 gives "2" and shows the second block, while index 0 or 1 hides it.
                    if (wvSelect.getCurrentItem() < 2) {
                        llOilRodInfoTwo.setVisibility(View.GONE);
                    } else {
                        llOilRodInfoTwo.setVisibility(View.VISIBLE);
                    }
                    etOilRodNumber.setText(list.get(wvSelect.getCurrentItem()));
                    break;
            }
            // The dialog closes after every commit, including the empty-list case, which breaks
            // out of the switch before reaching here.
            hideSoftInputBottomSheetDialog.dismiss();
        });
    }

    /**
     * Fetches the oil type dictionary. On success the results are appended to the cache and the
     * type picker opens at once with them.
     */
    private void getOilType() {
        sSharedApi.getDicData("oilType")
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<List<DictionaryBean>>(this) {
                    @Override
                    public void doOnNext(List<DictionaryBean> data) {
                        // Appended rather than replaced, because this only runs when the cache is
                        // empty.
                        mOilType.addAll(data);
                        initWheelPop(getStringList(mOilType), 0);
                        // The wait dialog is hidden only on success, after the picker has been
                        // shown.
                        hideWaitDialog();
                    }
                });
    }
}
