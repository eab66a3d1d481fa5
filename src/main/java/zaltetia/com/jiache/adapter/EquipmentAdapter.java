/*
 * Shows each device maintenance entry of an order as a row with vehicle/device number, device
 * name, fault type and fault description. A flag fixed at construction picks the mode: in detail
 * mode the info block is shown and the arrow hidden; otherwise the block starts collapsed and
 * tapping the name bar toggles it while rotating the arrow.
 */
package zaltetia.com.jiache.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.OrderDetailInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EquipmentAdapter extends BaseQuickAdapter<OrderDetailInfo.DistributeMaintainListBean, BaseViewHolder> {
    private boolean showDetail = false;

    public EquipmentAdapter(int layoutResId, @Nullable List<OrderDetailInfo.DistributeMaintainListBean> data, Boolean showDetail) {
        super(layoutResId, data);
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        this.showDetail = showDetail;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailInfo.DistributeMaintainListBean item) {
        // Example: vehicle "A123" with device "D9" shows as "A123/D9".
        helper.setText(R.id.tv_name, item.vehicleNo + "/" + item.deviceNo);
        helper.setText(R.id.tv_equipment_name, item.deviceName);
        helper.setText(R.id.tv_fault_type, item.faultTypeName);
        helper.setText(R.id.tv_fault_des, item.faultDesc);

        if (showDetail) {
            helper.setGone(R.id.ll_equipment_info, false);
            helper.setGone(R.id.iv_arrow, true);
        } else {
            helper.setGone(R.id.ll_equipment_info, true);
            // Resets the arrow because a recycled row may still be rotated 180 degrees from an
            // earlier expansion.
            helper.getView(R.id.iv_arrow).setRotation(0);
            helper.getView(R.id.rl_name).setOnClickListener(new View.OnClickListener() {
                // Toggle state lives in this listener, and a new listener is made on each bind, so
                // each bound row starts collapsed in step with the hidden block above.
                boolean isShowing = false;

                @Override
                public void onClick(View v) {
                    if (isShowing) {
                        helper.setGone(R.id.ll_equipment_info, true);
                        helper.getView(R.id.iv_arrow).animate().setDuration(500).rotation(0).start();
                        isShowing = false;
                    } else {
                        helper.setGone(R.id.ll_equipment_info, false);
                        helper.getView(R.id.iv_arrow).animate().setDuration(500).rotation(180).start();
                        isShowing = true;
                    }
                }
            });
        }
    }
}
