/*
 * Looks up the photoview id under a root view and assigns it to the activity's photoView field;
 * the root is the window's decor view when only the activity is given. unbind() nulls that field
 * and throws if called a second time.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;

public class SrcPhotoViewActivity_ViewBinding implements Unbinder {
  private SrcPhotoViewActivity target;

  public SrcPhotoViewActivity_ViewBinding(SrcPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SrcPhotoViewActivity_ViewBinding(SrcPhotoViewActivity target, View source) {
    this.target = target;

    // Fails immediately if the layout lacks this id or the view is not a PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    SrcPhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
