/*
 * Drives a picture-picking grid. Chosen media show as thumbnails with a delete button, plus one
 * trailing add tile while fewer than selectMax items are held. The list is shared by reference
 * through setList and getList, so the caller's list loses the entries deleted here. Tapping the
 * add tile calls back to the host to pick pictures, and each deletion reports whether the list
 * became empty. An optional item listener receives taps on thumbnails. Each thumbnail loads the
 * final edited file: the compressed file if there is one, else the cropped file, else the
 * original.
 */
package zaltetia.com.jiache.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.widget.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 图片适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the trailing add tile, while TYPE_PICTURE marks thumbnails; both types inflate
     * the same cell layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;

    /**
     * Capacity of the grid: once the list holds this many items the add tile is no longer counted.
     */
    private int selectMax = 9;

    private Context context;
    /**
     * 删除回调接口
     */
    protected OnDeleteCallBack onDeleteCallBack;

    /**
     * 选择回调接口
     */
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Replaced wholesale by setList, after which deletions act on the list the caller passed in.
     */
    private List<LocalMedia> list = new ArrayList<>();

    private LayoutInflater mInflater;


    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three pictures give 4 items (3 thumbnails plus the add tile),
        // and nine pictures give 9 items with no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are pictures. Position size is the add tile, and it exists only
        // while the count includes the extra slot.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {

        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);

    }

    private boolean isShowAddItem(int position) {
        // The add tile's index equals the list size, which puts it right after the last picture.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //少于最大张数，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.icon_img);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete area on the add tile while keeping its layout space.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, because
                    // earlier removals shift rows. NO_POSITION means the row has no current
                    // adapter position, and then the click is ignored.
                    int index = viewHolder.getAbsoluteAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Marks rows from the removed index onward as changed so they rebind with
                        // their new positions and click targets.
                        notifyItemRangeChanged(index, list.size());
                        if (onDeleteCallBack != null) {
                            // onDelete(true) is reported only when the last picture has just been
                            // removed. The callback is optional and is skipped while it is unset.
                            if (list.size() == 0) { //图片已全部删除
                                onDeleteCallBack.onDelete(true);
                            } else {
                                onDeleteCallBack.onDelete(false);
                            }
                        }
                    }
                }
            });

            // Picture rows index the list directly because the add tile only ever takes the
            // position after the last picture.
            LocalMedia media = list.get(position);
            media.getMimeType();
            String path = "";
            // Example: cropped but not compressed uses the cut path; compressed, cropped or not,
            // uses the compress path; neither uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Logs the compressed file size in whole kilobytes; for example, 2560 bytes logs
                // as 2k through integer division.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }


            //采用了Glide 图片加载技术 ,如需换成别的技术，修改此处。
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(context,5))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ;
            // The options centre-crop the image, round its corners with radius 5, and cache both
            // the source data and the transformed result on disk.
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.mImg);
        }
        // The listener is attached only if it was set before this bind. Clicks reach it only while
        // the list holds at least one picture, and they carry the row's current adapter position.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = viewHolder.getAbsoluteAdapterPosition();
                    if (list.size() > 0) {
                        mItemClickListener.onItemClick(index);
                    }
                }
            });
        }
    }


    /**
     * Looks up the image and delete-area views once per inflated cell. Both view types share the
     * layout, so both fields are found for every holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    public interface OnItemClickListener {
        /**
         * item click
         *
         * @param position
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public void setOnDeleteCallBack(OnDeleteCallBack onDeleteCallBack) {
        this.onDeleteCallBack = onDeleteCallBack;
    }

    public interface OnDeleteCallBack {
        /**
         * isAddPhoto is true when the deletion emptied the list.
         */
        void onDelete(boolean isAddPhoto);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
