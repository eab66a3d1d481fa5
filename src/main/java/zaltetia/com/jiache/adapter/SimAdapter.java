/*
 * Lists SIM card rows for selection, showing each row's card number.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.SimBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SimAdapter extends BaseQuickAdapter<SimBean.Row, BaseViewHolder> {

    public SimAdapter(int layoutResId, @Nullable List<SimBean.Row> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimBean.Row item) {
        // Uses the same row type and text view id as SimIccidAdapter but binds cardNumber instead
        // of serialNumber.
        helper.setText(R.id.tv_name, item.cardNumber);
    }
}
