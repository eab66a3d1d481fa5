/*
 * Renders stock summary groups. Each row shows the group key as a title and a nested material list
 * built with StockSumAdapter. That nested list gets a header inflated from the same item layout,
 * so the header shows the layout as inflated, with no item data bound to it.
 */
package zaltetia.com.jiache.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.StockSumBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StockAdapter extends BaseQuickAdapter<StockSumBean.DataBean, BaseViewHolder> {
    public StockAdapter(int layoutResId, @Nullable List<StockSumBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockSumBean.DataBean item) {
        holder.setText(R.id.tv_title, item.key);
        RecyclerView rv_stock_sum = holder.getView(R.id.rv_stock_sum);
        // A new adapter is built on each bind, taking the group's infoEntities list directly as
        // its data.
        StockSumAdapter adapter = new StockSumAdapter(R.layout.item_stock_up_detail, item.infoEntities);
        // The header view is inflated with a null parent and added before the adapter is attached
        // to the list.
        adapter.addHeaderView(View.inflate(getContext(),R.layout.item_stock_up_detail,null));
        rv_stock_sum.setAdapter(adapter);
    }
}
