/*
 * Shows a single image in a zoomable PhotoView, with the title "预览" and a back button. In
 * initView, Glide loads the "url" extra from the launching intent into the view.
 */
package zaltetia.com.jiache.activity;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

public class UrlPhotoViewActivity extends BaseActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @BindView(R.id.photoview)
    PhotoView photoView;

    @Override
    protected String getActionBarTitle() {
        return "预览";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView() {
        // Read with no default, so it is null when the caller set no "url" extra.
        String bitmapUrl = getIntent().getStringExtra("url");
        Glide.with(this)
                .load(bitmapUrl)
                .into(photoView);
    }
}
