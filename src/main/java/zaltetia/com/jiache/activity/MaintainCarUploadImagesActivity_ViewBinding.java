/*
 * Binds the activity's three RecyclerViews and commit button from a root view, and sends commit
 * clicks through a debouncing listener to onViewClicked. The unbind method nulls those fields,
 * detaches the listener, and may run only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class MaintainCarUploadImagesActivity_ViewBinding implements Unbinder {
  private MaintainCarUploadImagesActivity target;

  private View btnCommitView;

  public MaintainCarUploadImagesActivity_ViewBinding(MaintainCarUploadImagesActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MaintainCarUploadImagesActivity_ViewBinding(final MaintainCarUploadImagesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed; the description string names the field if a view is
    // absent or has the wrong type.
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.rvReplace = Utils.findRequiredViewAsType(source, R.id.rv_replace, "field 'rvReplace'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", MaterialButton.class);
    // The button view is kept so unbind can remove its click listener.
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaintainCarUploadImagesActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReason = null;
    target.rvResult = null;
    target.rvReplace = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
