/*
 * Assigns the activity's PhotoView by id and clears it again in unbind; no click handlers are
 * attached.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;

public class UrlPhotoViewActivity_ViewBinding implements Unbinder {
  private UrlPhotoViewActivity target;

  public UrlPhotoViewActivity_ViewBinding(UrlPhotoViewActivity target) {
    // Looks up the view under the window's decor view, which requires the content layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public UrlPhotoViewActivity_ViewBinding(UrlPhotoViewActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    UrlPhotoViewActivity target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
