/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the inflated view and assigns
 * them to its fields, failing at once if either id is missing or has the wrong type. unbind nulls
 * both fields.
 */
package zaltetia.com.jiache.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mMessageRvLayout = Utils.findRequiredViewAsType(source, R.id.message_rv_layout, "field 'mMessageRvLayout'", RecyclerView.class);
    target.mMessageSrlLayout = Utils.findRequiredViewAsType(source, R.id.message_srl_layout, "field 'mMessageSrlLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRvLayout = null;
    target.mMessageSrlLayout = null;
  }
}
