/*
 * Shows each facility type entry as a single row holding its text field, for choosing from a list
 * of such entries.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.FacilityTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OilTypeAdapter extends BaseQuickAdapter<FacilityTypeBean.FacilityInfo, BaseViewHolder> {
    public OilTypeAdapter(int layoutResId, @Nullable List<FacilityTypeBean.FacilityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FacilityTypeBean.FacilityInfo item) {
        // Only the text field is bound; no other field of the entry appears in the row.
        helper.setText(R.id.mainnumber_tv, item.text);
    }
}
