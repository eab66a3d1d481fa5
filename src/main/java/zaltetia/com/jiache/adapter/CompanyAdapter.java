/*
 * Fills a one-field list row with each company entry's text, using the row layout passed to the
 * constructor; the base adapter inflates and recycles the rows.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.CompanyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CompanyBean.CompanyInfo, BaseViewHolder> {
    public CompanyAdapter(int layoutResId, @Nullable List<CompanyBean.CompanyInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CompanyBean.CompanyInfo item) {
        // Only the entry's text field is shown; no other field of the entry is bound.
        holder.setText(R.id.tv_name, item.text);
    }
}
