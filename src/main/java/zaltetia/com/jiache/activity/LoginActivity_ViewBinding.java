/*
 * Butter Knife binding for the login screen. It assigns seven view fields and routes clicks from
 * three views to the single onViewClicked(View) method: the login button, the password visibility
 * toggle and the clear-username icon. The activity chooses what to do by switching on the clicked
 * view's id. unbind clears the fields, detaches all three listeners and can run only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View ivHideView;

  /**
   * The clear icon has no field in the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View ivDeleteView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mLoginEtUsername'", EditText.class);
    target.mLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mLoginEtPwd'", EditText.class);
    target.cbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'cbRememberPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity's switch on getId picks the branch for
        // this button.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtvPrivacyAndUserAgreement = Utils.findRequiredViewAsType(source, R.id.mtv_policy_and_agreement, "field 'mtvPrivacyAndUserAgreement'", MaterialTextView.class);
    target.mcbPrivacyAndUserAgreement = Utils.findRequiredViewAsType(source, R.id.mcb_policy_and_agreement, "field 'mcbPrivacyAndUserAgreement'", MaterialCheckBox.class);
    // Only the method is named in the error text because this view is bound for clicks alone and
    // is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginEtUsername = null;
    target.mLoginEtPwd = null;
    target.cbRememberPassword = null;
    target.mBtnLogin = null;
    target.ivHide = null;
    target.mtvPrivacyAndUserAgreement = null;
    target.mcbPrivacyAndUserAgreement = null;

    // Each anonymous listener holds a reference to the activity; detaching them removes those
    // references from the views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
