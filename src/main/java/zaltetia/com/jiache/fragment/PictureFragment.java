/*
 * A dialog offering to pick images from the gallery or to take a photo, both through
 * PictureSelector with compression and free-form cropping. The caller supplies the request codes
 * and the selection limit as arguments. The dialog closes right after launching the picker, so
 * results go back to the host activity under the supplied code, not to this dialog.
 */
package zaltetia.com.jiache.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseDialogFragment;
import zaltetia.com.jiache.utils.GlideEngine;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 头像选择弹窗
 */
public class PictureFragment extends BaseDialogFragment {

    @BindView(R.id.avatar_tv_photo)
    TextView mAvatarTvPhoto;
    @BindView(R.id.avatar_tv_camera)
    TextView mAvatarTvCamera;
    @BindView(R.id.avatar_tv_cancel)
    TextView mAvatarTvCancel;

    private Activity mActivity;
    private static final String TAG = "PictureFragment";
    /**
     * Request code passed to forResult for the camera; it stays 0 when the arguments carry no
     * "camera" entry.
     */
    private int mCamera;
    /**
     * Request code for a gallery pick; it defaults to 0 like the camera code.
     */
    private int mChoose;
    /**
     * Upper limit on how many images may be selected, read from the "number" argument.
     */
    private int mMaxNumber;
    private static boolean isFirstCamera, isFirstPic;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The picker is created from the activity, which is why both results arrive in that
        // activity.
        mActivity = getActivity();
        mContext = context;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        // With no arguments all three values stay 0, so both picks use request code 0 and a limit
        // of 0.
        if (bundle != null) {
            mCamera = bundle.getInt("camera");
            mChoose = bundle.getInt("choose");
            mMaxNumber = bundle.getInt("number");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_picture;
    }

    @OnClick({R.id.avatar_tv_photo, R.id.avatar_tv_camera, R.id.avatar_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_tv_photo:
                initPhotoAlbum();
                // The picker is started before dismiss, while mActivity is still set.
                dismiss();
                break;
            case R.id.avatar_tv_camera:
                initCamera();
                dismiss();
                break;
            case R.id.avatar_tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 启动相机
     */
    private void initCamera() {
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(mMaxNumber)
                .isCompress(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(mCamera);
    }

    /**
     * 打开相册
     */
    private void initPhotoAlbum() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(mMaxNumber)
                .isCompress(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(mChoose);
    }
}
