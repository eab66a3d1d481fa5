/*
 * Lets the user take one photo with the camera, shows it in a three-column grid under an address
 * passed in by the caller, and counts remark characters as they are typed. On commit it hands the
 * photo list and remark back to the caller through the result intent and closes. The photo list is
 * shared state: the camera result refills it, the adapter is given it, and commit reads it. Commit
 * refuses to finish while the list is empty.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.GridImageAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.utils.GlideEngine;
import zaltetia.com.jiache.widget.CustomSpecRecyclerView;
import zaltetia.com.jiache.widget.FullyGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FieldWorkClockInActivity extends BaseActivity {


    @BindView(R.id.select_rv_mainframe)
    CustomSpecRecyclerView mSelectRvMainframe;
    @BindView(R.id.select_btn_commit)
    TextView mSelectBtnCommit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private GridImageAdapter mMainframeAdapter;
    /**
     * Request code given to the picker; onActivityResult only handles results that carry this
     * code.
     */
    public static final int CAMERA_REQUEST = 922;
    /**
     * The same instance is passed to the adapter in initData and onActivityResult and sent back as
     * the imgList extra on commit.
     */
    private ArrayList<LocalMedia> mMainframeList = new ArrayList<>();
    /**
     * Code passed to setResult on commit; it is not RESULT_OK, so the caller must compare against
     * 101.
     */
    public static final int RESULT_CODE = 101;//结果

    @Override
    protected String getActionBarTitle() {
        return "外勤打卡";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_work_clock_in;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mSelectRvMainframe.setLayoutManager(manager);

        // Tapping the grid's add-picture callback opens the camera instead of a gallery.
        mMainframeAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                initCamera();
            }
        });

        // Reads the address extra; if the caller sent none, getStringExtra returns null and the
        // TextView shows nothing.
        tvAddress.setText(getIntent().getStringExtra("address"));

        // The two leading spaces are placeholders: the first is covered by the icon span (range 0
        // to 1), and the second separates the icon from the hint text.
        SpannableString text = new SpannableString("  " + "请输入备注信息");
        Drawable imgDrawable = getResources().getDrawable(R.mipmap.ic_edit);
        // ImageSpan draws using the drawable's bounds, so without setBounds the icon would have
        // zero size.
        imgDrawable.setBounds(0, 0, imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(imgDrawable, ImageSpan.ALIGN_BASELINE);

        // 用图片替换提示文字前的占位符
        text.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        etRemark.setHint(text);

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 400; for example 12 typed characters give
                // "12/400".
                tvCount.setText(s.length()+"/400");
            }
        });

        mMainframeAdapter.setList(mMainframeList);
        mSelectRvMainframe.setAdapter(mMainframeAdapter);
    }

    /**
     * Opens the camera for a single compressed, uncropped image, using the Glide engine to load
     * previews; the result arrives in onActivityResult under CAMERA_REQUEST.
     */
    private void initCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCompress(true)
                .isEnableCrop(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(CAMERA_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the current list unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Clearing before addAll makes a new photo replace the previous one instead of
                    // adding to it.
                    mMainframeList.clear();
                    mMainframeList.addAll(selectList);
                    mMainframeAdapter.setList(mMainframeList);
                    mMainframeAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }


    @OnClick(R.id.select_btn_commit)
    public void onViewClicked() {

        // A photo is required; the remark may be empty.
        if (mMainframeList.size() == 0) {
            showShortToast("请上传打卡照片");
            return;
        }

        Intent intent = new Intent();

        // ArrayList is Serializable, so this resolves to putExtra(String, Serializable) and the
        // caller must read it with getSerializableExtra.
        intent.putExtra("imgList", mMainframeList);
        intent.putExtra("remark", etRemark.getText().toString());

        setResult(RESULT_CODE, intent);
        finish();
    }
}
