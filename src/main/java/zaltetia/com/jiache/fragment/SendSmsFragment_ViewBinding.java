/*
 * Binds the SMS dialog's text field, back icon, send button, content layout and counter to the
 * fragment's fields. The back and send views also route clicks to onViewClicked. Those two views
 * are kept in fields so unbind can remove their listeners; all five fragment fields are nulled as
 * well. A second unbind throws.
 */
package zaltetia.com.jiache.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.widget.TextEditTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendSmsFragment_ViewBinding implements Unbinder {
  private SendSmsFragment target;

  private View cancelClickView;
  private View commitClickView;

  public SendSmsFragment_ViewBinding(final SendSmsFragment target, View source) {
    this.target = target;

    View cancel;
    View commit;
    // The edit field is found first so it is already bound when the rest are set up; each lookup
    // throws if its id is missing or has the wrong type.
    target.mSendEtContent = Utils.findRequiredViewAsType(source, R.id.send_et_content, "field 'mSendEtContent'", TextEditTextView.class);
    // The back view is both a bound field and a click source, so it is found as a View and then
    // cast to ImageView.
    cancel = Utils.findRequiredView(source, R.id.sendsms_iv_back, "field 'mSendIvCancel' and method 'onViewClicked'");
    target.mSendIvCancel = Utils.castView(cancel, R.id.sendsms_iv_back, "field 'mSendIvCancel'", ImageView.class);
    cancelClickView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    commit = Utils.findRequiredView(source, R.id.sendsms_tv_commit, "field 'mSendTvSure' and method 'onViewClicked'");
    target.mSendTvSure = Utils.castView(commit, R.id.sendsms_tv_commit, "field 'mSendTvSure'", TextView.class);
    commitClickView = commit;
    // The send click is debounced, which keeps a quick double tap from sending the text twice.
    commit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout and counter have no click handling, so they are looked up and cast in one step.
    target.mSendLlLayout = Utils.findRequiredViewAsType(source, R.id.send_ll_layout, "field 'mSendLlLayout'", LinearLayout.class);
    target.mSendsmsTvNum = Utils.findRequiredViewAsType(source, R.id.sendsms_tv_num, "field 'mSendsmsTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SendSmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendEtContent = null;
    target.mSendIvCancel = null;
    target.mSendTvSure = null;
    target.mSendLlLayout = null;
    target.mSendsmsTvNum = null;

    // Listeners are cleared after the fields are nulled, using the stored views, because the
    // fragment no longer holds them.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
