/*
 * Connects the three option TextViews to the dialog's fields and routes their clicks to
 * onViewClicked. Each view is kept in its own field so that unbind can detach the listeners after
 * the dialog's fields are cleared. unbind may run only once.
 */
package zaltetia.com.jiache.fragment;

import android.view.View;
import android.widget.TextView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  private View photoClickView;
  private View cameraClickView;
  private View cancelClickView;

  public PictureFragment_ViewBinding(final PictureFragment target, View source) {
    this.target = target;

    View photo;
    View camera;
    View cancel;
    // Found as a plain View first, then cast, because the same view serves both as the bound field
    // and as the click source. The description text names both in any error message.
    photo = Utils.findRequiredView(source, R.id.avatar_tv_photo, "field 'mAvatarTvPhoto' and method 'onViewClicked'");
    target.mAvatarTvPhoto = Utils.castView(photo, R.id.avatar_tv_photo, "field 'mAvatarTvPhoto'", TextView.class);
    photoClickView = photo;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot start two
    // pickers.
    photo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera option follows the same steps as the photo option: find, cast, keep, and attach
    // the listener.
    camera = Utils.findRequiredView(source, R.id.avatar_tv_camera, "field 'mAvatarTvCamera' and method 'onViewClicked'");
    target.mAvatarTvCamera = Utils.castView(camera, R.id.avatar_tv_camera, "field 'mAvatarTvCamera'", TextView.class);
    cameraClickView = camera;
    camera.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    cancel = Utils.findRequiredView(source, R.id.avatar_tv_cancel, "field 'mAvatarTvCancel' and method 'onViewClicked'");
    target.mAvatarTvCancel = Utils.castView(cancel, R.id.avatar_tv_cancel, "field 'mAvatarTvCancel'", TextView.class);
    cancelClickView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureFragment target = this.target;
    // A repeat unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarTvPhoto = null;
    target.mAvatarTvCamera = null;
    target.mAvatarTvCancel = null;

    // Removing the listeners means a click arriving later cannot reach a dialog whose views have
    // been released.
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
