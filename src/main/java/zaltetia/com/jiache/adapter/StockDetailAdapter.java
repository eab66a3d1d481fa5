/*
 * Shows paged stock history grouped by a date key. Each group row has a summary of stocked and
 * used amounts and a nested list of individual records drawn by StockRecordAdapter. The load-more
 * hook lets the outer list append further pages of groups.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.StockDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<StockDetailBean.DataBean.DataListBean, BaseViewHolder> implements LoadMoreModule {
    public StockDetailAdapter(int layoutResId, @Nullable List<StockDetailBean.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockDetailBean.DataBean.DataListBean item) {
        holder.setText(R.id.tv_date, item.key);
        // For example, stockAmount 10 and useAmount 4 render as "备货 10   使用 4", with three spaces
        // between the two parts.
        holder.setText(R.id.tv_sum_info, "备货 " + item.stockAmount + "   使用 " + item.useAmount);
        RecyclerView rv_record = holder.getView(R.id.rv_record);
        // A fresh record adapter is built per bind, so a reused row shows only the current group's
        // records; recordEntities is passed in as its data list.
        StockRecordAdapter adapter = new StockRecordAdapter(R.layout.item_stock_record,item.recordEntities);
        rv_record.setAdapter(adapter);
    }

    /**
     * Provides the load-more module for the outer group list only; the nested record lists are not
     * paged.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
