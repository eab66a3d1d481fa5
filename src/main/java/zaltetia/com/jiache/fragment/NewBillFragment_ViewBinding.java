/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the inflated view and assigns
 * them to its fields; a missing id or wrong view type throws right away.
 */
package zaltetia.com.jiache.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewBillFragment_ViewBinding implements Unbinder {
  private NewBillFragment target;

  public NewBillFragment_ViewBinding(NewBillFragment target, View source) {
    this.target = target;

    target.mNewbillRvLayout = Utils.findRequiredViewAsType(source, R.id.newbill_rv_layout, "field 'mNewbillRvLayout'", RecyclerView.class);
    target.mNewbillSrlLayout = Utils.findRequiredViewAsType(source, R.id.newbill_srl_layout, "field 'mNewbillSrlLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewBillFragment target = this.target;
    // unbind may run only once; clearing target first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewbillRvLayout = null;
    target.mNewbillSrlLayout = null;
  }
}
