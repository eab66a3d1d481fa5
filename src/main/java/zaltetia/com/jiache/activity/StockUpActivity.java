/*
 * Lists stock totals fetched once when the screen opens, plus a row that opens StockDetailActivity
 * for the per-day records. The list starts empty and is replaced only when the response code is
 * "1"; any other code leaves it as it was.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.StockAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.StockSumBean;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

public class StockUpActivity extends BaseActivity {
    @BindView(R.id.rv_stock_info)
    RecyclerView rvStockInfo;
    private StockAdapter stockAdapter = new StockAdapter(R.layout.item_stock_sum, new ArrayList<>());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_up;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.stock_up);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        rvStockInfo.setAdapter(stockAdapter);
    }

    @Override
    public void initData() {
        // One request with no paging, so the whole result set is shown at once.
        sSharedApi.getAllStock()
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<StockSumBean>(this) {
                    @Override
                    public void doOnNext(StockSumBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            stockAdapter.setList(baseBean.data);
                        }
                    }
                });
    }

    /**
     * Only one id is bound, but the id check keeps the handler correct if more ids are added to
     * the annotation.
     */
    @OnClick(R.id.ll_stock_detail)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_stock_detail) {
            startActivity(new Intent(this, StockDetailActivity.class));
        }
    }
}
