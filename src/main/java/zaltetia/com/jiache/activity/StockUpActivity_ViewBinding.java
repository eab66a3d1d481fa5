/*
 * Binds a StockUpActivity's views. It looks up the stock-info RecyclerView by id and assigns it to
 * the activity, and it routes clicks on the stock-detail row to the activity's onViewClicked
 * through a debouncing listener. unbind undoes both by clearing the field and the listener, and it
 * works only once per binding.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StockUpActivity_ViewBinding implements Unbinder {
  private StockUpActivity target;

  private View llStockDetailView;

  public StockUpActivity_ViewBinding(StockUpActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StockUpActivity_ViewBinding(final StockUpActivity target, View source) {
    this.target = target;

    View view;
    target.rvStockInfo = Utils.findRequiredViewAsType(source, R.id.rv_stock_info, "field 'rvStockInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock_detail, "method 'onViewClicked'");
    llStockDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStockInfo = null;

    llStockDetailView.setOnClickListener(null);
    llStockDetailView = null;
  }
}
