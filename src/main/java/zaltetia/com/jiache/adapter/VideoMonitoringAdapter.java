package zaltetia.com.jiache.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.bean.VideoMonitoringBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Camera channel rows: installed box, channel number, camera type and install position. Edits go
 * straight into the beans, which the activity reads back from its own list when submitting.
 */
public class VideoMonitoringAdapter extends BaseQuickAdapter<VideoMonitoringBean, BaseViewHolder> {
    /**
     * Camera type codes sent as info, and their labels. PT is the ordinary camera.
     */
    private static final String[] CAMERA_TYPES = {"PT", "ADAS", "DSM", "BSD"};
    private static final String[] CAMERA_NAMES = {"普通", "ADAS", "DSM", "BSD"};
    /**
     * 主机厂家 1:有为 2:博实结 其他:无
     */
    private int supplier;

    public VideoMonitoringAdapter(int layoutResId, @Nullable List<VideoMonitoringBean> data) {
        super(layoutResId, data);
    }

    public void setType(int supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoMonitoringBean item) {
        holder.setText(R.id.tv_channel, String.valueOf(item.position));

        // Rows are recycled, so the previous bean's listeners are dropped before the values are set.
        CheckBox cbInstall = holder.getView(R.id.cb_install);
        cbInstall.setOnCheckedChangeListener(null);
        cbInstall.setChecked(item.isSelected);
        cbInstall.setOnCheckedChangeListener((buttonView, isChecked) -> item.isSelected = isChecked);

        EditText etInstallPosition = holder.getView(R.id.et_install_position);
        if (etInstallPosition.getTag() != null) {
            etInstallPosition.removeTextChangedListener((TextWatcher) etInstallPosition.getTag());
        }
        etInstallPosition.setText(item.remark);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.remark = s.toString();
            }
        };
        etInstallPosition.addTextChangedListener(watcher);
        etInstallPosition.setTag(watcher);

        // Only an active-safety channel on a host from a maker with active safety (有为, 博实结)
        // can change its camera type; a tap steps to the next type.
        boolean choosable = (supplier == 1 || supplier == 2) && item.type == 2;
        holder.setText(R.id.tv_camera_type, getCameraName(item.info));
        holder.setTextColor(R.id.tv_camera_type, choosable
                ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.DKGRAY);
        holder.getView(R.id.tv_camera_type).setOnClickListener(!choosable ? null : v -> {
            int index = indexOfType(item.info);
            item.info = CAMERA_TYPES[(index + 1) % CAMERA_TYPES.length];
            holder.setText(R.id.tv_camera_type, getCameraName(item.info));
        });
    }

    private int indexOfType(String info) {
        for (int i = 0; i < CAMERA_TYPES.length; i++) {
            if (CAMERA_TYPES[i].equals(info)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unknown codes, such as ones loaded from the server, are shown as they are.
     */
    private String getCameraName(String info) {
        int index = indexOfType(info);
        return index < 0 ? info : CAMERA_NAMES[index];
    }
}
