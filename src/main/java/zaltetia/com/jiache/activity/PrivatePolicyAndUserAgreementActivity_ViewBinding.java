/*
 * Attaches click handlers to the privacy-policy and user-agreement text views of
 * PrivatePolicyAndUserAgreementActivity and sends both to its onViewClicked method. No view is
 * stored on the activity itself; the two views are kept here only so unbind can detach their
 * listeners. A second unbind call throws IllegalStateException.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivatePolicyAndUserAgreementActivity_ViewBinding implements Unbinder {
  private PrivatePolicyAndUserAgreementActivity target;

  private View privatePolicyView;

  private View userAgreementView;

  public PrivatePolicyAndUserAgreementActivity_ViewBinding(
      PrivatePolicyAndUserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivatePolicyAndUserAgreementActivity_ViewBinding(
      final PrivatePolicyAndUserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field of the activity receives this view; a
    // missing id still fails here.
    view = Utils.findRequiredView(source, R.id.tv_private_policy, "method 'onViewClicked'");
    privatePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw before it reaches the already-null
    // view fields.
    target = null;

    privatePolicyView.setOnClickListener(null);
    privatePolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
