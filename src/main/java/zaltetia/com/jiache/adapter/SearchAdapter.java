/*
 * Renders vehicle search results with load-more paging. Each row shows the plate, SIM and device
 * numbers, company, ACC, refrigeration and first door states, plus up to four temperature rows and
 * up to two oil rows that appear only when data exists. The status fields are strings: empty or
 * "-1" means no reading and shows "--" or hides the row, "1" means on, and any other value means
 * off.
 */
package zaltetia.com.jiache.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.SearchBean;
import zaltetia.com.jiache.utils.TDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.MsgDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {

    public SearchAdapter(int layoutResId, @Nullable List<SearchBean.MsgDTO.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchBean.MsgDTO.RowsDTO item) {
        holder.setText(R.id.search_tv_vehicle, item.vehicleNo).setText(R.id.search_tv_sim, "SIM卡号： " + item.simNo).setText(R.id.search_tv_device, "设备号： " + item.gpsNo);
        // A null or empty company name is shown as "--".
        holder.setText(R.id.search_tv_company,"公司名称： "+(!TextUtils.isEmpty(item.companyName)?item.companyName:"--"));

        //acc状态
        if (TextUtils.isEmpty(item.accStatus) || item.accStatus.equals("-1")) {
            holder.setText(R.id.search_tv_acc, "acc状态： --");
        } else {
            // For example, accStatus "1" shows on, while "0" or any other non-empty value except
            // "-1" shows off.
            holder.setText(R.id.search_tv_acc, "acc状态： " + (TextUtils.equals("1", item.accStatus) ? "开" : "关"));
        }

        //温度1
        if (!TextUtils.isEmpty(item.temperature1)) {
            // Each temperature row is made visible when its value is non-empty, formatted by
            // TDevice.formatTmp and suffixed with ℃, and set to GONE otherwise. Both branches are
            // needed because rows are reused across items.
            holder.setVisible(R.id.search_ll_temp_one, true).setText(R.id.search_tv_temp_one, "温度1： " + TDevice.formatTmp(item.temperature1) + "℃");
        } else {
            holder.getView(R.id.search_ll_temp_one).setVisibility(View.GONE);
        }
        //温度2
        if (!TextUtils.isEmpty(item.temperature2)) {
            holder.setVisible(R.id.search_ll_temp_two, true).setText(R.id.search_tv_temp_two, "温度2： " + TDevice.formatTmp(item.temperature2) + "℃");
        } else {
            holder.getView(R.id.search_ll_temp_two).setVisibility(View.GONE);
        }

        ////温度3
        if (!TextUtils.isEmpty(item.temperature3)) {
            holder.setVisible(R.id.search_ll_temp_three, true).setText(R.id.search_tv_temp_three, "温度3： " + TDevice.formatTmp(item.temperature3) + "℃");
        } else {
            holder.getView(R.id.search_ll_temp_three).setVisibility(View.GONE);
        }

        ////温度4
        if (!TextUtils.isEmpty(item.temperature4)) {
            holder.setVisible(R.id.search_ll_temp_four, true).setText(R.id.search_tv_temp_four, "温度4： " + TDevice.formatTmp(item.temperature4) + "℃");
        } else {
            holder.getView(R.id.search_ll_temp_four).setVisibility(View.GONE);
        }

        ////冷机状态
        if (!TextUtils.isEmpty(item.refrigeratorStatus) && !item.refrigeratorStatus.equals("-1")) {
            // Same rule as ACC: empty or "-1" shows "--", "1" shows on, anything else shows off.
            holder.setText(R.id.search_tv_coldtp, "冷机状态： " + (item.refrigeratorStatus.equals("1") ? "开" : "关"));
        } else {
            holder.setText(R.id.search_tv_coldtp,"冷机状态： --");
        }

        //门磁状态
        if (!TextUtils.isEmpty(item.magnetic1Status) && !item.magnetic1Status.equals("-1")) {
            // Only the first door sensor is displayed, using the same empty, "-1" and "1" rule.
            holder.setText(R.id.search_tv_door_one, "门磁状态： " + (item.magnetic1Status.equals("1") ? "开" : "关"));
        } else {
            holder.setText(R.id.search_tv_door_one,"门磁状态： --");
        }

        //油量
        if (item.cypoleNum.equals("0")) {
            // cypoleNum must not be null; "0" hides both oil rows, "1" handles row one and hides
            // row two, and "2" handles both.
            holder.getView(R.id.search_ll_oil_one).setVisibility(View.GONE);
            holder.getView(R.id.search_ll_oil_two).setVisibility(View.GONE);
        } else if (item.cypoleNum.equals("1")) {
            // With one oil sensor, row two is hidden and row one appears only for a non-empty
            // value other than "-1", shown with an L suffix; for example, "45.5" becomes 45.5L.
            holder.getView(R.id.search_ll_oil_two).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.oilVolume1)&&!item.oilVolume1.equals("-1")) {
                holder.setVisible(R.id.search_ll_oil_one, true).setText(R.id.search_tv_oil_one, "油量1： " + item.oilVolume1 + "L");
            } else {
                holder.getView(R.id.search_ll_oil_one).setVisibility(View.GONE);
            }
        } else if (item.cypoleNum.equals("2")) {
            // With two sensors each row is checked on its own, so one can show while the other is
            // hidden. A cypoleNum outside "0", "1" and "2" reaches no branch and leaves both oil
            // rows unchanged.
            if (!TextUtils.isEmpty(item.oilVolume1) && !item.oilVolume1.equals("-1")) {
                holder.setVisible(R.id.search_ll_oil_one, true).setText(R.id.search_tv_oil_one, "油量1： " + item.oilVolume1 + "L");
            } else {
                holder.getView(R.id.search_ll_oil_one).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.oilVolume2) && !item.oilVolume2.equals("-1")) {
                holder.setVisible(R.id.search_ll_oil_two, true).setText(R.id.search_tv_oil_two, "油量2： " + item.oilVolume2+"L");
            } else {
                holder.getView(R.id.search_ll_oil_two).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returning a BaseLoadMoreModule bound to this adapter lets the library create the load-more
     * footer and callbacks used for paging.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
