/*
 * Puts the range label, the total label and the bill list into BillActivity's fields and sends
 * clicks on the range label to onViewClicked. unbind clears all of these and may run only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillActivity_ViewBinding implements Unbinder {
    private BillActivity target;

    private View tvSelectedRangeView;

    public BillActivity_ViewBinding(BillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillActivity_ViewBinding(final BillActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click method, and castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_selected_range, "field 'tvSelectedRange' and method 'onViewClicked'");
        target.tvSelectedRange = Utils.castView(view, R.id.tv_selected_range, "field 'tvSelectedRange'", TextView.class);
        tvSelectedRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only injected and get no listener, so unbind has just one listener
        // to remove.
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BillActivity target = this.target;
        // Because target is cleared first, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvSelectedRange = null;
        target.tvTotalAmount = null;
        target.rvBill = null;

        tvSelectedRangeView.setOnClickListener(null);
        tvSelectedRangeView = null;

    }
}
