/*
 * Assigns ChangePwdActivity's four view fields from its layout and sends commit-button clicks to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.EditText;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View btnCommitView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", EditText.class);
    // The commit view is also kept in btnCommitView so unbind can remove its listener after target
    // is cleared.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", MaterialButton.class);
    btnCommitView = view;
    // Butter Knife's DebouncingOnClickListener drops taps that follow one still being handled, so
    // a quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;
    target.etRePassword = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
