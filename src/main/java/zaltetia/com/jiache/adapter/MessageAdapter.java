/*
 * Renders message items in a paged list. Each row shows the message text, a title taken from the
 * numeric type, the creation time, and an icon that appears only while status is 0. Implementing
 * LoadMoreModule through addLoadMoreModule lets the list library attach a load-more footer, so
 * later pages can be appended.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.MessageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean.ItemBean, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter(int layoutResId, List<MessageBean.DataBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean.DataBean.ItemBean item) {
        helper.setText(R.id.message_tv_content, item.message)
                .setText(R.id.message_tv_title, getTypeString(item.type))
                .setText(R.id.message_tv_time, item.createTime);
        // setVisible is called with a boolean on every bind, so a reused row drops the icon as
        // soon as its item's status is no longer 0.
        helper.setVisible(R.id.iv_read, item.status == 0);
    }

    /**
     * Maps type codes to labels: 1 is new install, 2 maintenance, 3 and 5 both acceptance, and 4
     * stock-up. Any other code, such as 0, falls through the switch to the unknown label.
     */
    private String getTypeString(int type) {
        switch (type) {
            case 1:
                return "新装";
            case 2:
                return "维护";
            case 3:
            case 5:
                return "验收";
            case 4:
                return "备货";
        }

        return "未知";
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
