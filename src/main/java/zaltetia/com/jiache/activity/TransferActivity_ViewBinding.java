/*
 * Binds TransferActivity's views by id. It assigns the toolbar, company input, search icon, commit
 * button and next-row layout to the activity's fields. The search icon and the commit button both
 * forward clicks to onViewClicked, which tells them apart by view id. The two clickable views are
 * kept so that unbind can remove their listeners; unbind also clears all five fields and works
 * only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View transferIvSearchcomView;

  private View transferTvCommitView;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // Roots the lookups at the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferEtCompany = Utils.findRequiredViewAsType(source, R.id.transfer_et_company, "field 'mTransferEtCompany'", EditText.class);
    // findRequiredView fails if the id is absent, and castView then checks that the view is an
    // ImageView; the description names both uses so an error message can point at the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.transfer_iv_searchcom, "field 'mTransferIvSearchcom' and method 'onViewClicked'");
    target.mTransferIvSearchcom = Utils.castView(view, R.id.transfer_iv_searchcom, "field 'mTransferIvSearchcom'", ImageView.class);
    transferIvSearchcomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_tv_commit, "field 'mTransferTvCommit' and method 'onViewClicked'");
    target.mTransferTvCommit = Utils.castView(view, R.id.transfer_tv_commit, "field 'mTransferTvCommit'", TextView.class);
    transferTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddcarLlNext = Utils.findRequiredViewAsType(source, R.id.addcar_ll_next, "field 'mAddcarLlNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // A second call throws instead of passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTransferEtCompany = null;
    target.mTransferIvSearchcom = null;
    target.mTransferTvCommit = null;
    target.mAddcarLlNext = null;

    transferIvSearchcomView.setOnClickListener(null);
    transferIvSearchcomView = null;
    transferTvCommitView.setOnClickListener(null);
    transferTvCommitView = null;
  }
}
