/*
 * Shows one drawable resource in a zoomable photo view under a preview title with a back button;
 * the caller passes the resource id as the int extra "src".
 */
package zaltetia.com.jiache.activity;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;

import butterknife.BindView;

import com.luck.picture.lib.photoview.PhotoView;

public class SrcPhotoViewActivity extends BaseActivity  {

    @BindView(R.id.photoview)
    PhotoView photoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected String getActionBarTitle() {
        return "预览";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        // A missing extra yields 0, which is passed on unchanged.
        photoView.setImageResource(getIntent().getIntExtra("src", 0));
    }
}
