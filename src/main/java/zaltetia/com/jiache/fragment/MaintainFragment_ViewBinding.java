/*
 * Connects a MaintainFragment to its layout by finding the order list and the swipe-refresh
 * container, and fails if either id is missing or has the wrong type. unbind clears both fields
 * and throws if it is called a second time. After unbind, the fragment's initRefresh sees a null
 * swipe layout and skips it.
 */
package zaltetia.com.jiache.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MaintainFragment_ViewBinding implements Unbinder {
  private MaintainFragment target;

  public MaintainFragment_ViewBinding(MaintainFragment target, View source) {
    this.target = target;

    target.mMaintainRvLayout = Utils.findRequiredViewAsType(source, R.id.maintain_rv_layout, "field 'mMaintainRvLayout'", RecyclerView.class);
    target.mMaintainSrlLayout = Utils.findRequiredViewAsType(source, R.id.maintain_srl_layout, "field 'mMaintainSrlLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaintainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaintainRvLayout = null;
    target.mMaintainSrlLayout = null;
  }
}
