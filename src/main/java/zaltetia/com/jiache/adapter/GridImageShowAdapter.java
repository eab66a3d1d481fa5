/*
 * Shows an extra car's pictures in a grid. Each cell has a title chosen from the picture's numeric
 * type and an image loaded by Glide with centre crop and rounded corners. Its status badge is
 * hidden when pass is empty; otherwise a pass of "1" shows as unqualified and any other value as
 * qualified. The shared request options are built in onCreateViewHolder, and RecyclerView creates
 * a holder before binding it, so convert always finds them set.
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

public class GridImageShowAdapter extends BaseQuickAdapter<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity, BaseViewHolder> {
    public GridImageShowAdapter(int layoutResId, @Nullable List<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity> data) {
        super(layoutResId, data);
    }
    /**
     * Shared by every row and reassigned with identical settings each time a holder is created.
     */
    RequestOptions options;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         // Radius 5 rounding is the same value the picking grid uses for its thumbnails.
         options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(getContext(), 5));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity item) {
        //图片状态 （1需要运营修改 0默认已审核）
        holder.setText(R.id.tv_title,getType(item.type));
        ShapeableImageView view = holder.getView(R.id.iv_pic);
        Glide.with(view.getContext())
                .load(item.url)
                .apply(options)
                .into(view);
        // TextUtils.isEmpty is true for both null and empty pass, so the equals call below never
        // runs on null. Hiding the badge here also clears one left on a recycled row.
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
    /**
     * Maps types 0 to 9 to fixed labels; any other type yields an empty title.
     */
    private String getType(int type) {
        String s = "";
        switch (type) {
            case 0:
                s = "行驶证";
                break;
            case 1:
                s = "主机位置";
                break;
            case 2:
                s = "走线位置";
                break;
            case 3:
                s = "温度位置";
                break;
            case 4:
                s = "摄像头位置";
                break;
            case 5:
                s = "门磁";
                break;
            case 6:
                s = "油杆";
                break;
            case 7:
                s = "ADAS";
                break;
            case 8:
                s = "DSM";
                break;
            case 9:
                s = "BSD";
                break;

        }
        return s;
    }
}
