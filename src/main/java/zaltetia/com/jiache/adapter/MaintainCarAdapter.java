/*
 * Binds each car of an order detail into a list row, showing its vehicle number and a coloured
 * acceptance status picked from the item's numeric status code.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.OrderDetailInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MaintainCarAdapter extends BaseQuickAdapter<OrderDetailInfo.CarsListBean, BaseViewHolder> {

    public MaintainCarAdapter(int layoutResId, @Nullable List<OrderDetailInfo.CarsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailInfo.CarsListBean item) {
        helper.setText(R.id.tv_vehicle_no, item.vehicleNo);
        // Status codes 0 to 3 each set both a label and a colour. Codes 0 and 3 share the
        // to-be-installed colour but show different text. Any other code sets neither, so the
        // status view keeps the text and colour it already had.
        switch (item.status) {
            case 0:
                helper.setText(R.id.tv_status, "未验收");
                helper.setTextColorRes(R.id.tv_status, R.color.textToBeInstalled);
                break;
            case 1:
                helper.setText(R.id.tv_status, "已验收");
                helper.setTextColorRes(R.id.tv_status, R.color.textInstalled);
                break;
            case 2:
                helper.setText(R.id.tv_status, "验收不通过");
                helper.setTextColorRes(R.id.tv_status, R.color.textError);
                break;
            case 3:
                helper.setText(R.id.tv_status, "未拍照");
                helper.setTextColorRes(R.id.tv_status, R.color.textToBeInstalled);
                break;
        }
    }
}
