/*
 * Lists previous search strings, one per row, binding each string straight into the history text
 * view.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Items are plain strings, so the list data itself is the displayed text, with no
        // formatting applied.
        helper.setText(R.id.tv_history, item);
    }
}
