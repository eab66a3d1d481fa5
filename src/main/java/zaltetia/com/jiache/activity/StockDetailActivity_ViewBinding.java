/*
 * Binds the activity's rvStockDetail field to the rv_stock_detail view found under the given root,
 * which defaults to the window's decor view. unbind() clears that field and throws if it has
 * already run.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StockDetailActivity_ViewBinding implements Unbinder {
    private StockDetailActivity target;

    public StockDetailActivity_ViewBinding(StockDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StockDetailActivity_ViewBinding(StockDetailActivity target, View source) {
        this.target = target;

        // Throws when the view is absent or is not a RecyclerView, so binding never completes with
        // this field null.
        target.rvStockDetail = Utils.findRequiredViewAsType(source, R.id.rv_stock_detail, "field 'rvStockDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StockDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStockDetail = null;
    }
}
