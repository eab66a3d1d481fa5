/*
 * Shows the new orders for the date held by IndexFragment in a pull-to-refresh list, and opens
 * other screens when an item or one of its buttons is tapped. initData creates the adapter and
 * makes the first request. initListener uses that adapter, so it must run after initData. Each
 * response replaces the adapter's whole list, shows the empty layout when there are no orders, and
 * stops the refresh spinner.
 */
package zaltetia.com.jiache.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.activity.ClockInActivity;
import zaltetia.com.jiache.activity.ExtraCarActivity;
import zaltetia.com.jiache.activity.NewBillDetailActivity;
import zaltetia.com.jiache.activity.NewBillSignActivity;
import zaltetia.com.jiache.adapter.NewBillAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.ChildFragment;
import zaltetia.com.jiache.bean.IndexListBean;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新单
 */
public class NewBillFragment extends ChildFragment {

    @BindView(R.id.newbill_rv_layout)
    RecyclerView mNewbillRvLayout;
    @BindView(R.id.newbill_srl_layout)
    SwipeRefreshLayout mNewbillSrlLayout;
    /**
     * Assigned in onAttach, so the host must be a BaseActivity; it is passed to the observer and
     * to the scheduler transformer.
     */
    private BaseActivity mActivity;
    private NewBillAdapter mNewBillAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void initData() {
        // Starts with an empty list so the RecyclerView has an adapter before the first response
        // arrives.
        mNewBillAdapter = new NewBillAdapter(R.layout.item_newbill, new ArrayList<OrderDetailInfo>());
        mNewbillRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewbillRvLayout.setAdapter(mNewBillAdapter);
        initBill();
    }

    /**
     * Shared by the first load and by pull-to-refresh. It posts a JSON body with a single
     * appointmentDate key and hands the result to the adapter.
     */
    public void initBill() {
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        Map map = new HashMap();
        // The date comes from IndexFragment, so a refresh asks for whatever date is current there.
        map.put("appointmentDate", IndexFragment.getDate());
        RequestBody body = RequestBody.create(json, new Gson().toJson(map));
        sSharedApi.newOrder(body)
                .compose(Transformer.switchSchedulers(mActivity, false))
                .subscribe(new CommonObserver<IndexListBean>(mActivity) {
                    @Override
                    public void doOnNext(IndexListBean data) {
                        // Only code "1" changes the list. For any other code the old rows stay on
                        // screen.
                        if (data.code.equals("1")) {
                            List<OrderDetailInfo> orders = data.data;
                            mNewBillAdapter.setList(orders);
                            // An empty list turns on the adapter's empty view. A non-empty list
                            // turns it off, so an earlier empty state does not linger after a
                            // refresh.
                            if (orders.size() == 0) {
                                mNewBillAdapter.setUseEmpty(true);
                                mNewBillAdapter.setEmptyView(R.layout.empty_layout);
                            } else {
                                mNewBillAdapter.setUseEmpty(false);
                            }
                        }
                        // This runs for every response, not only successful ones, so the spinner
                        // always stops once a reply is received.
                        initRefresh();
                    }
                });
    }

    private void initRefresh() {
        // The layout may already be unbound when a late response arrives, so a null field is
        // skipped.
        if (mNewbillSrlLayout != null) {
            mNewbillSrlLayout.setRefreshing(false);
            mNewbillSrlLayout.setEnabled(true);
        }
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reruns the same request as the first load.
        mNewbillSrlLayout.setOnRefreshListener(this::initBill);
        // Child clicks are only delivered for ids that are registered here; the switch below
        // handles exactly these three.
        mNewBillAdapter.addChildClickViewIds(R.id.btn_clock_in, R.id.btn_add_car, R.id.btn_sign);
        mNewBillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_clock_in:
                    Intent intent = new Intent(getContext(), ClockInActivity.class);
                    intent.putExtra("lat", mNewBillAdapter.getItem(position).lat);
                    // The order's lon value is sent under the key "lng".
                    intent.putExtra("lng", mNewBillAdapter.getItem(position).lon);
                    intent.putExtra("clock", mNewBillAdapter.getItem(position).clock);
                    intent.putExtra("date", mNewBillAdapter.getItem(position).appointmentDate);
                    intent.putExtra("status", mNewBillAdapter.getItem(position).wxStatus);
                    intent.putExtra("distributeNo", mNewBillAdapter.getItem(position).distributeNo);
                    startActivity(intent);
                    break;
                case R.id.btn_add_car:
                    Intent addCar = new Intent(getContext(), ExtraCarActivity.class);
                    // The whole order object is passed to ExtraCarActivity, whereas the other
                    // targets receive single fields.
                    addCar.putExtra("dataBean", mNewBillAdapter.getItem(position));
                    startActivity(addCar);
                    break;
                case R.id.btn_sign:
                    Intent sign = new Intent(getContext(), NewBillSignActivity.class);
                    sign.putExtra("id", mNewBillAdapter.getItem(position).id);
                    startActivity(sign);
                    break;
                default:
                    break;
            }
        });
        // Tapping the row outside the buttons opens the detail screen, which gets only the order
        // id.
        mNewBillAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), NewBillDetailActivity.class);
            intent.putExtra("id", mNewBillAdapter.getItem(position).id);
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newbill;
    }
}
