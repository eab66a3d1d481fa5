/*
 * Lists the same SIM rows as the card number list but shows each row's serial number instead.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.SimBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SimIccidAdapter extends BaseQuickAdapter<SimBean.Row, BaseViewHolder> {

    public SimIccidAdapter(int layoutResId, @Nullable List<SimBean.Row> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimBean.Row item) {
        // Only serialNumber is bound; the card number of the same row is not shown in this list.
        helper.setText(R.id.tv_name, item.serialNumber);
    }
}
