/*
 * Shows maintenance orders. Each row has the company name and the formatted appointment date, plus
 * a coloured status label whose status decides which sign and maintain buttons appear. It also has
 * a clock-in button label and a nested list of at most three devices, which a more bar expands to
 * the full list and collapses again. A fresh EquipmentAdapter in collapsible mode is created on
 * every bind, so both the nested list and the toggle state start collapsed.
 */
package zaltetia.com.jiache.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.utils.NetUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainTainAdapter extends BaseQuickAdapter<OrderDetailInfo, BaseViewHolder> {
    public MainTainAdapter(int layoutResId, @Nullable List<OrderDetailInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailInfo item) {
        helper.setText(R.id.tv_company_name, item.companyName)
                .setText(R.id.tv_scheduled_time, "【预约时间】"+NetUtils.DateFotmatChange(item.appointmentDate));

        // Status 0 and status 2 hide both buttons, and status 3 shows both. Status 1 shows the
        // sign button and shows the maintain button only while isAll is 0. Any other status leaves
        // the buttons and the label as they were.
        switch (item.wxStatus) {
            case 0: {
                helper.setGone(R.id.btn_sign, true);
                helper.setGone(R.id.btn_maintain, true);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textToBeInstalled));
                helper.setText(R.id.tv_status, "待维护");
                break;
            }
            case 1: {
                helper.setGone(R.id.btn_sign, false);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textInProgressColor));
                helper.setText(R.id.tv_status, "进行中");
                //是否维护结束（0 否，1是）
                if (item.isAll == 0) {
                    helper.setGone(R.id.btn_maintain, false);
                } else if (item.isAll == 1) {
                    helper.setGone(R.id.btn_maintain, true);
                }
                break;
            }
            case 2: {
                helper.setGone(R.id.btn_sign, true);
                helper.setGone(R.id.btn_maintain, true);
                helper.setText(R.id.tv_status, "已完成");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textInstalled));
                break;
            }
            case 3: {
                helper.setGone(R.id.btn_sign, false);
                helper.setGone(R.id.btn_maintain, false);
                helper.setText(R.id.tv_status, "异常");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textError));
                break;
            }
        }

        // The clock flag only switches this button's text; no click listener is set here.
        if (item.clock) {
            helper.setText(R.id.btn_clock_in, "打卡记录");
        } else {
            helper.setText(R.id.btn_clock_in, "打卡");
        }

        RecyclerView rv_equipment = helper.getView(R.id.rv_equipment);
        // A new nested adapter on each bind replaces any left by a recycled row. Passing false
        // makes each device row collapsible.
        EquipmentAdapter equipmentAdapter = new EquipmentAdapter(R.layout.item_equipment, new ArrayList<>(), false);
        rv_equipment.setAdapter(equipmentAdapter);
        // Example: 5 devices show the first 3 with the more bar; 2 devices show both with no bar;
        // 0 devices hide both the list and the bar.
        if (item.distributeMaintainList.size() > 3) {
            // subList returns a view backed by the item's list, not a copy.
            equipmentAdapter.setList(item.distributeMaintainList.subList(0, 3));
            helper.setVisible(R.id.rv_equipment, true);
            helper.setVisible(R.id.ll_more, true);
        } else if (item.distributeMaintainList.size() == 0) {
            helper.setVisible(R.id.rv_equipment, false);
            helper.setVisible(R.id.ll_more, false);
        } else {
            equipmentAdapter.setList(item.distributeMaintainList);
            helper.setVisible(R.id.rv_equipment, true);
            helper.setVisible(R.id.ll_more, false);
        }
        // Resets the arrow because a recycled row may have been left rotated.
        helper.getView(R.id.iv_arrow).animate().rotation(0).start();
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            // Kept in this listener, which is new on each bind, so the toggle starts in step with
            // the collapsed list and arrow set above.
            boolean isShowAll = false;
            @Override
            public void onClick(View v) {
                if (isShowAll) {
                    // The more bar is made visible only when the order has more than three
                    // devices.
                    equipmentAdapter.setList(item.distributeMaintainList.subList(0, 3));
                    helper.getView(R.id.iv_arrow).animate().setDuration(500).rotation(0).start();
                    isShowAll = false;
                } else {
                    equipmentAdapter.setList(item.distributeMaintainList);
                    helper.getView(R.id.iv_arrow).animate().setDuration(500).rotation(180).start();
                    isShowAll = true;
                }
            }
        });
    }
}
