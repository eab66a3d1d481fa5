/*
 * Lists host devices one per row, showing only each entry's device number in the name text view,
 * while the base adapter inflates and recycles the rows.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.HostListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HostAdapter extends BaseQuickAdapter<HostListBean.HostBean, BaseViewHolder> {
    public HostAdapter(int layoutResId, @Nullable List<HostListBean.HostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HostListBean.HostBean item) {
        holder.setText(R.id.tv_name, item.deviceNo);
    }
}
