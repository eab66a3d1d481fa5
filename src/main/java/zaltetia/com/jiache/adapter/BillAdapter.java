/*
 * Binds each engineer-distribution entry of a bill to one list row. Company name, expenses and
 * creation time go straight into text views, and the numeric type picks the wording of the time
 * label.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.BillBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillBean.Data.DistrbuteEngineerEntities, BaseViewHolder> {
    public BillAdapter(int layoutResId, @Nullable List<BillBean.Data.DistrbuteEngineerEntities> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BillBean.Data.DistrbuteEngineerEntities item) {
        holder.setText(R.id.tv_company_name, item.companyName);
        holder.setText(R.id.tv_amount_of_money, item.expenses);
        holder.setText(R.id.tv_time, item.createTime);

        //type  1 新装  2 维护款
        if (item.type == 1) {
            holder.setText(R.id.tv_repair_time_label, "新装时间");
        } else if (item.type == 2) {
            holder.setText(R.id.tv_repair_time_label, "维护时间");
        }
    }
}
