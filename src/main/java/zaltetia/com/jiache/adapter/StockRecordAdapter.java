/*
 * Binds one stock record inside a dated group: its type, material and model names, display time
 * and amount.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.StockDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StockRecordAdapter extends BaseQuickAdapter<StockDetailBean.DataBean.DataListBean.RecordEntitiesBean, BaseViewHolder> {

    public StockRecordAdapter(int layoutResId, @Nullable List<StockDetailBean.DataBean.DataListBean.RecordEntitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockDetailBean.DataBean.DataListBean.RecordEntitiesBean item) {
        holder.setText(R.id.tv_title, item.typeName);
        // Material and model share one text view joined by a tab; for example, material A and
        // model B become A, a tab, then B.
        holder.setText(R.id.tv_name_model, item.materialName + "\t" + item.modelName);
        holder.setText(R.id.tv_date, item.showTime);
        // The amount goes into the count view with no unit added, unlike the summary list, which
        // appends one.
        holder.setText(R.id.tv_count, item.amount);
    }
}
