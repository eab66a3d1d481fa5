/*
 * Binds each fee entry to a row showing its name, unit fee, unit and total fee, each copied
 * straight into its text view with no formatting or arithmetic.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.FeeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FeeAdapter extends BaseQuickAdapter<FeeBean, BaseViewHolder> {
    public FeeAdapter(int layoutResId, @Nullable List<FeeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeeBean item) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_unit_fee, item.unitFee);
        holder.setText(R.id.tv_unit, item.unit);
        // The total is shown as given; it is not computed from the unit fee here.
        holder.setText(R.id.tv_total_fee, item.totalFee);
    }
}
