/*
 * Binds work-order cards showing the company name, the formatted appointment time, a coloured
 * status label and action buttons driven by the work status, a clock-in button label, and two
 * nested lists of host devices and parts built from ThingsCountAdapter. A parts list longer than
 * three shows only its first three entries until the more row is tapped. Each tap swaps between
 * that slice and the full list and turns an arrow. Every bind creates fresh nested adapters and a
 * fresh click listener, so no expand state carries from one card to another.
 */
package zaltetia.com.jiache.adapter;

import android.view.View;

import androidx.annotation.NonNull;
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

public class NewBillAdapter extends BaseQuickAdapter<OrderDetailInfo, BaseViewHolder> {

    public NewBillAdapter(int layoutResId, @Nullable List<OrderDetailInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final OrderDetailInfo item) {
        // The appointment date goes through NetUtils.DateFotmatChange before being prefixed with
        // the bracketed label.
        helper.setText(R.id.tv_company_name, item.companyName)
                .setText(R.id.tv_scheduled_time, "【预约时间】" + NetUtils.DateFotmatChange(item.appointmentDate));
        // wxStatus picks the card state: 0 and 2 hide both the sign and add-car buttons, while 1
        // and 3 show them. setGone(id, true) hides a view without keeping its space. Codes outside
        // 0 to 3 leave the buttons and the label as they were.
        switch (item.wxStatus) {
            case 0://待安装
                helper.setGone(R.id.btn_sign, true);
                helper.setGone(R.id.btn_add_car, true);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textToBeInstalled));
                helper.setText(R.id.tv_status, "待安装");
                break;
            case 1://进行中
                helper.setGone(R.id.btn_sign, false);
                helper.setGone(R.id.btn_add_car, false);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textInProgressColor));
                helper.setText(R.id.tv_status, "进行中");
                // While in progress, the add-car button ends up shown only when isAll is 0 and
                // hidden for any other value, which replaces the setting made a few lines above.
                if(item.isAll==0){
                    helper.setGone(R.id.btn_add_car, false);
                }else {
                    helper.setGone(R.id.btn_add_car, true);
                }
                break;
            case 2://已完成
                helper.setGone(R.id.btn_sign, true);
                helper.setGone(R.id.btn_add_car, true);
                helper.setText(R.id.tv_status, "已完成");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textInstalled));
                break;
            case 3://异常
                helper.setGone(R.id.btn_sign, false);
                helper.setGone(R.id.btn_add_car, false);
                helper.setText(R.id.tv_status, "异常");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.textError));

                break;
        }
        // The clock flag only changes the button text: true shows the clock-in record label, false
        // the clock-in label.
        if(item.clock){
            helper.setText(R.id.btn_clock_in,"打卡记录");
        }else {
            helper.setText(R.id.btn_clock_in,"打卡");
        }
        // New adapters are built on every bind so each card lists its own item's data. They start
        // empty and are filled below.
        RecyclerView rv_host = helper.getView(R.id.rv_host);
        ThingsCountAdapter hostAdapter = new ThingsCountAdapter(R.layout.item_things_count, new ArrayList<>());
        rv_host.setAdapter(hostAdapter);
        RecyclerView rv_parts = helper.getView(R.id.rv_parts);
        ThingsCountAdapter partsAdapter = new ThingsCountAdapter(R.layout.item_things_count, new ArrayList<>());
        rv_parts.setAdapter(partsAdapter);
        // host must not be null. An empty host list hides the host section and leaves its adapter
        // empty.
        if (item.host.size() > 0) {
            hostAdapter.setList(item.host);
            helper.setVisible(R.id.ll_hosts, true);
        } else {
            helper.setVisible(R.id.ll_hosts, false);
        }
        // parts must not be null. For example, six parts show parts 0 to 2 plus the more row; two
        // parts show both with no more row; zero parts hide the section.
        if (item.parts.size() > 3) {
            partsAdapter.setList(item.parts.subList(0, 3));
            helper.setVisible(R.id.ll_parts, true);
            helper.setVisible(R.id.ll_more, true);
        } else if (item.parts.size() == 0) {
            helper.setVisible(R.id.ll_parts, false);
            helper.setVisible(R.id.ll_more, false);
        } else {
            partsAdapter.setList(item.parts);
            helper.setVisible(R.id.ll_parts, true);
            helper.setVisible(R.id.ll_more, false);
        }
        // Resets the arrow to its collapsed angle, because a reused view may still be turned 180
        // degrees from an earlier expanded card.
        helper.getView(R.id.iv_arrow).animate().rotation(0f).start();
        // Toggle between the first three parts and the full list
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            // Expand flag owned by this listener alone. It starts false on every bind, matching
            // the three-item slice and the arrow reset above.
            boolean isShowAll = false;

            @Override
            public void onClick(View v) {
                // The more row is shown only when there are more than three parts, so subList(0,
                // 3) stays in range. The 500 ms animation turns the arrow to 180 when expanding
                // and back to 0 when collapsing.
                if (isShowAll) {
                    partsAdapter.setList(item.parts.subList(0, 3));
                    helper.getView(R.id.iv_arrow).animate().setDuration(500).rotation(0f).start();
                    isShowAll = false;
                } else {
                    partsAdapter.setList(item.parts);
                    helper.getView(R.id.iv_arrow).animate().setDuration(500).rotation(180f).start();
                    isShowAll = true;
                }
            }
        });
    }


}
