/*
 * Binds a host-device or part line in the work-order cards, showing the name with its model in
 * parentheses and the distributed count with its unit.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.OrderDetailInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ThingsCountAdapter extends BaseQuickAdapter<OrderDetailInfo.HostOrPartsBean, BaseViewHolder> {

    public ThingsCountAdapter(int layoutResId, @Nullable List<OrderDetailInfo.HostOrPartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailInfo.HostOrPartsBean item) {
        // For example, name GPS and model X1 show as GPS(X1).
        helper.setText(R.id.tv_name, item.materielName + "(" + item.modelName + ")");
        // distributeNum and unit are concatenated with no separator, so 2 with a unit of sets
        // shows as 2sets.
        helper.setText(R.id.tv_count, item.distributeNum + item.unit);
    }
}
