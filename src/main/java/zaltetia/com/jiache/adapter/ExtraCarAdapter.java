/*
 * Shows each extra car of an order as its vehicle number plus an acceptance status, with the
 * status text and colour both chosen from the numeric status code.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.OrderDetailInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExtraCarAdapter extends BaseQuickAdapter<OrderDetailInfo.CarsListBean, BaseViewHolder> {
    public ExtraCarAdapter(int layoutResId, @Nullable List<OrderDetailInfo.CarsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailInfo.CarsListBean item) {
        holder.setText(R.id.tv_vehicle_no, item.vehicleNo);
        // Codes 0 and 3 share the to-be-installed colour, 1 uses the installed colour and 2 the
        // error colour. Any other code sets neither text nor colour, leaving the status view
        // unchanged.
        switch (item.status) {
            //验收状态（0:未验收，1：已验收，2：验收不通过）
            case 0: {
                holder.setText(R.id.tv_status, "未验收");
                holder.setTextColorRes(R.id.tv_status, R.color.textToBeInstalled);
                break;
            }
            case 1: {
                holder.setText(R.id.tv_status, "已验收");
                holder.setTextColorRes(R.id.tv_status, R.color.textInstalled);
                break;
            }
            case 2: {
                holder.setText(R.id.tv_status, "验收不通过");
                holder.setTextColorRes(R.id.tv_status, R.color.textError);
                break;
            }
            // Code 3 is handled as its own state.
            case 3: {
                holder.setText(R.id.tv_status, "未拍照");
                holder.setTextColorRes(R.id.tv_status, R.color.textToBeInstalled);
                break;
            }
        }

    }
}
