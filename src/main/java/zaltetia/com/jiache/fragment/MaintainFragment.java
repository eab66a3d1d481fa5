/*
 * Shows the maintenance orders for the day chosen in IndexFragment and lets each row open its
 * clock-in, signing, maintenance or detail screen. initMaintain posts that day as JSON to the
 * shared API, fills the adapter on success and then stops the swipe spinner. It runs from
 * initView, from pull-to-refresh, and from IndexFragment whenever the day changes. The host
 * activity captured in onAttach is passed to each request's scheduler transformer and response
 * observer.
 */
package zaltetia.com.jiache.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.activity.ClockInActivity;
import zaltetia.com.jiache.activity.MaintainCarActivity;
import zaltetia.com.jiache.activity.MaintainDetailActivity;
import zaltetia.com.jiache.activity.MaintainSignActivity;
import zaltetia.com.jiache.adapter.MainTainAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.ChildFragment;
import zaltetia.com.jiache.bean.IndexListBean;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaintainFragment extends ChildFragment {

    @BindView(R.id.maintain_rv_layout)
    RecyclerView mMaintainRvLayout;
    @BindView(R.id.maintain_srl_layout)
    SwipeRefreshLayout mMaintainSrlLayout;

    private BaseActivity mActivity;
    private MainTainAdapter mMainTainAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires every host activity to extend BaseActivity; each request's transformer
        // and observer reuse this reference.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mMainTainAdapter = new MainTainAdapter(R.layout.item_maintain, new ArrayList<>());
        mMaintainRvLayout.setAdapter(mMainTainAdapter);
        // The first load happens here, right after the adapter is attached to the list.
        initMaintain();
    }


    @Override
    public void initListener() {
        mMaintainSrlLayout.setOnRefreshListener(() -> initMaintain());

        // Only these three button ids inside a row reach the child-click listener below; a tap
        // anywhere else on the row goes to the item click listener.
        mMainTainAdapter.addChildClickViewIds(R.id.btn_clock_in,R.id.btn_sign,R.id.btn_maintain);
        mMainTainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.btn_clock_in:
                    Intent intent = new Intent(getContext(), ClockInActivity.class);
                    intent.putExtra("lat",mMainTainAdapter.getItem(position).lat);
                    // The extra key is lng even though the row field is lon, so anything reading
                    // this intent must use lng.
                    intent.putExtra("lng",mMainTainAdapter.getItem(position).lon);
                    intent.putExtra("clock",mMainTainAdapter.getItem(position).clock);
                    intent.putExtra("date",mMainTainAdapter.getItem(position).appointmentDate);
                    intent.putExtra("status",mMainTainAdapter.getItem(position).wxStatus);
                    intent.putExtra("distributeNo",mMainTainAdapter.getItem(position).distributeNo);
                    startActivity(intent);
                    break;
                case R.id.btn_sign:
                    Intent sign = new Intent(getContext(), MaintainSignActivity.class);
                    sign.putExtra("id",mMainTainAdapter.getItem(position).id);
                    startActivity(sign);
                    break;
                case R.id.btn_maintain:
                    Intent maintain = new Intent(getContext(), MaintainCarActivity.class);
                    // The whole order row goes as a single extra rather than just its id.
                    maintain.putExtra("dataBean",mMainTainAdapter.getItem(position));
                    startActivity(maintain);
            }

        });

        mMainTainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), MaintainDetailActivity.class);
                intent.putExtra("id",mMainTainAdapter.getItem(position).id);
                startActivity(intent);
            }
        });
    }

    public void initMaintain() {
        MediaType type = MediaType.parse("application/json; charset=UTF-8");
        HashMap<String,String> map = new HashMap<>();
        // The body becomes {"appointmentDate":"<day> 08:00:00"} for the day held by IndexFragment,
        // so IndexFragment.initData must have run before this call.
        map.put("appointmentDate",IndexFragment.getDate());

        RequestBody body = RequestBody.create(type, new Gson().toJson(map));

        sSharedApi.maintain(body)
                .compose(Transformer.switchSchedulers(mActivity, false))
                .subscribe(new CommonObserver<IndexListBean>(mActivity) {
                    @Override
                    public void doOnNext(IndexListBean index) {
                        // Code "1" marks success; on any other code the list stays as it was, but
                        // the spinner is still stopped below.
                        if (index.code.equals("1")) {
                            List<OrderDetailInfo> orders = index.data;
                            mMainTainAdapter.setList(orders);
                            // An empty day switches the empty layout on, and any non-empty result
                            // switches it off, so moving between days toggles it correctly.
                            if (orders.size() == 0) {
                                mMainTainAdapter.setUseEmpty(true);
                                mMainTainAdapter.setEmptyView(R.layout.empty_layout);
                            } else mMainTainAdapter.setUseEmpty(false);
                        }
                        initRefresh();
                    }
                });
    }

    private void initRefresh() {
        // The field is null once the bindings are cleared, so a response that arrives after the
        // view is gone leaves the layout alone.
        if (mMaintainSrlLayout != null) {
            mMaintainSrlLayout.setRefreshing(false);
            mMaintainSrlLayout.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain;
    }
}
