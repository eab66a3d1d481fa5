/*
 * Lets the user move a vehicle to another company. The vehicle id, the plate number and the
 * current company arrive in the launching intent and are read in initData. Typing a name and
 * tapping search queries the server and lists the matches in a drop-down popup under the input.
 * Picking a match fills the input and stores its id in mCompanyId. Commit sends the old company,
 * the chosen id and the vehicle data to the server; on success it returns result code 102 to the
 * caller and closes.
 */
package zaltetia.com.jiache.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.GlobalApplication;
import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.CompanyAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.bean.CompanyBean;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.SharedApi;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.TDevice;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.transfer_et_company)
    EditText mTransferEtCompany;
    @BindView(R.id.transfer_iv_searchcom)
    ImageView mTransferIvSearchcom;
    @BindView(R.id.transfer_tv_commit)
    TextView mTransferTvCommit;
    @BindView(R.id.addcar_ll_next)
    LinearLayout mAddcarLlNext;
    // 公司补全列表
    private List<CompanyBean.CompanyInfo> mCompanyData = new ArrayList<>();
    /**
     * Created on the first search that returns matches, in initCompanyPop, and reused after that;
     * mRvCompany, which sits inside its content, stays null until then.
     */
    private PopupWindow mCompanyPop;
    private RecyclerView mRvCompany;
    private CompanyAdapter mCompanyAdapter;
    /**
     * Id of the company picked from the popup; it stays null until an item is clicked, and
     * commitCompany sends it whatever its value.
     */
    private String mCompanyId;
    private String mOldCompany;
    private String mVehicleNo;
    private int mVehicleId;
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.change_company);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }
    /**
     * Starts with request code 100, so the caller can match result code 102 in onActivityResult
     * after a successful transfer.
     */
    public static void show(Activity activity, String oldCompany, int vehicleId, String vehicleNo) {
        Intent intent = new Intent(activity, TransferActivity.class);
        intent.putExtra("oldCompany", oldCompany);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("vehicleNo", vehicleNo);
        activity.startActivityForResult(intent, 100);
    }
    @OnClick({R.id.transfer_iv_searchcom, R.id.transfer_tv_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.transfer_iv_searchcom:
                searchCompany();
                // Hides the soft keyboard once the search request has been started.
                TDevice.invisibleKeyboard(this, GlobalApplication.getInstance());
                break;
            case R.id.transfer_tv_commit:
                commitCompany();
                break;
            default:
                break;
        }
    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        mOldCompany = intent.getStringExtra("oldCompany");
        mVehicleNo = intent.getStringExtra("vehicleNo");
        // Falls back to 0 when the caller supplied no vehicle id.
        mVehicleId = intent.getIntExtra("vehicleId", 0);
    }

    private void commitCompany() {
        // The token comes from stored preferences with "" as the fallback; mCompanyId is passed a
        // second time as the sixth argument, followed by the constant 1.
        sSharedApi.changeCompany(BaseApplication.get("token", ""), mOldCompany, mCompanyId, mVehicleId, mVehicleNo, mCompanyId, 1)
                .compose(Transformer.<BaseData>switchSchedulers(this, true))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData baseData) {
                        TransferActivity.this.hideWaitDialog();
                        // Only code "1" counts as success; for any other code the wait dialog is
                        // still hidden and the screen stays open with no message.
                        if (baseData.code.equals("1")) {
                            TransferActivity.this.showShortToast("转移成功");
                            // 102 is the result code the caller that used show can check for.
                            setResult(102);
                            finish();
                        }
                    }
                });
    }

    /**
     * 搜索公司，获取补全列表的数据
     */
    private void searchCompany() {
        String companyName = mTransferEtCompany.getText().toString();
        // Empty input shows a prompt and sends no request.
        if (TextUtils.isEmpty(companyName)) {
            showShortToast("请输入公司名称");
            return;
        }
        // Passes the current time in milliseconds as the second argument, so each request carries
        // a different value.
        sSharedApi.getCompanyInfo(BaseApplication.get("token", ""), String.valueOf(System.currentTimeMillis()), companyName)
                .compose(Transformer.<CompanyBean>switchSchedulers(this, true))
                .subscribe(new CommonObserver<CompanyBean>(this) {
                    @Override
                    public void doOnNext(CompanyBean companyBean) {
                        // When the code isn't "1", the popup and the list are left untouched and
                        // only the wait dialog is hidden below.
                        if (companyBean.code.equals("1")) {
                            List<CompanyBean.CompanyInfo> companies = companyBean.msg;
                            // An empty match list shows a toast and returns before the popup is
                            // built or shown, so earlier results stay in mCompanyData.
                            if (companies.size() == 0) {
                                TransferActivity.this.hideWaitDialog();
                                TransferActivity.this.showShortToast("没有返回数据");
                                return;
                            }

                            // Must run before the adapter setup, because on first use it creates
                            // mRvCompany.
                            initCompanyPop();
                            // mCompanyData is the list handed to the adapter, so it is cleared and
                            // refilled in place rather than reassigned.
                            mCompanyData.clear();
                            mCompanyData.addAll(companies);

                            // The layout manager, adapter and click listener are set up once;
                            // later searches only refresh the existing adapter.
                            if (mCompanyAdapter == null) {
                                mRvCompany.setLayoutManager(new LinearLayoutManager(TransferActivity.this));
                                mCompanyAdapter = new CompanyAdapter(R.layout.item_main_number, mCompanyData);
                                mRvCompany.setAdapter(mCompanyAdapter);
                                mCompanyAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // The position indexes mCompanyData, so the text shown in
                                        // the input and the id kept for commit come from the same
                                        // entry.
                                        mTransferEtCompany.setText(mCompanyData.get(position).text);
                                        mCompanyId = mCompanyData.get(position).id;
                                        if (mCompanyPop.isShowing()) {
                                            mCompanyPop.dismiss();
                                        }
                                    }
                                });
                            } else {
                                mCompanyAdapter.notifyDataSetChanged();
                            }
                        }
                        TransferActivity.this.hideWaitDialog();
                    }
                });
    }

    /**
     * 公司补全的pop
     */
    private void initCompanyPop() {
        // The first call builds the popup and its RecyclerView; every call then shows it as a
        // drop-down below the company input.
        if (mCompanyPop == null) {
            // 公司补全pop
            mCompanyPop = new PopupWindow(mTransferEtCompany, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_main_number, null);
            mRvCompany = popView.findViewById(R.id.rv_mainnumber);
            mCompanyPop.setContentView(popView);
            mCompanyPop.setFocusable(true); // 获取焦点，响应点击
            mCompanyPop.setOutsideTouchable(true); // 点击外部区域消失
        }
        mCompanyPop.showAsDropDown(mTransferEtCompany);
    }
}
