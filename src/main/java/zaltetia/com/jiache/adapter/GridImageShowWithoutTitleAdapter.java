/*
 * Shows an extra car's pictures in a grid with no title. Each picture is loaded with centre crop
 * and radius-5 rounded corners. A status badge appears only when pass is non-empty, showing "1" as
 * unqualified and any other value as qualified. The options are built when a holder is created,
 * which RecyclerView does before binding it.
 */
package zaltetia.com.jiache.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class GridImageShowWithoutTitleAdapter extends BaseQuickAdapter<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity, BaseViewHolder> {
    public GridImageShowWithoutTitleAdapter(int layoutResId, @Nullable List<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Shared by all rows and reassigned with identical settings each time a holder is created.
     */
    RequestOptions options;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(getContext(), 5));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity item) {
        //图片状态 （1需要运营修改 0默认已审核）
        ShapeableImageView view = holder.getView(R.id.iv_pic);
        Glide.with(view.getContext())
                .load(item.url)
                .apply(options)
                .into(view);
        // A null or empty pass hides the badge, which also clears one shown for a recycled row. A
        // non-empty pass makes the badge visible again before its icon is chosen, and since null
        // was ruled out here, the equals call is reached only with a value.
        if (TextUtils.isEmpty(item.pass)) {
            holder.setGone(R.id.iv_status, true);
        } else {
            holder.setGone(R.id.iv_status, false);
            if (item.pass.equals("1")) {
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_unqualified);
            } else {
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_qualified);
            }
        }
    }
}
