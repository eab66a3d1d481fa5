/*
 * Binds one material line of a stock summary group: material name, model, and available quantity
 * with its unit.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.StockSumBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StockSumAdapter extends BaseQuickAdapter<StockSumBean.DataBean.InfoEntitiesBean, BaseViewHolder> {
    public StockSumAdapter(int layoutResId, @Nullable List<StockSumBean.DataBean.InfoEntitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockSumBean.DataBean.InfoEntitiesBean item) {
        holder.setText(R.id.tv_name, item.materialName);
        holder.setText(R.id.tv_model, item.modelName);
        // Quantity and unit are joined without a space, so 12 with a unit of pcs shows as 12pcs.
        holder.setText(R.id.tv_number, item.quantityAvailable + item.unitName);
    }
}
