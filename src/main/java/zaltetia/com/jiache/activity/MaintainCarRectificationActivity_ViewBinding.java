/*
 * Connects the activity's annotated fields to their views in a source view and sends commit-button
 * clicks to onViewClicked; unbind undoes all of it.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class MaintainCarRectificationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks bindings already released.
     */
    private MaintainCarRectificationActivity target;

    private View btnCommitView;

    public MaintainCarRectificationActivity_ViewBinding(MaintainCarRectificationActivity target) {
        // Uses the window's decor view as the source, so every id is looked up in the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    public MaintainCarRectificationActivity_ViewBinding(final MaintainCarRectificationActivity target, View source) {
        this.target = target;

        View view;
        target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
        target.rvReplace = Utils.findRequiredViewAsType(source, R.id.rv_replace, "field 'rvReplace'", RecyclerView.class);
        // The button is looked up once for both its field and its click handler, and is kept in
        // btnCommitView so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", MaterialButton.class);
        btnCommitView = view;
        // A debouncing listener ignores a rapid second tap, which keeps one tap from starting two
        // submit chains.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
        target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
        target.tvReasonCount = Utils.findRequiredViewAsType(source, R.id.tv_reason_count, "field 'tvReasonCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MaintainCarRectificationActivity target = this.target;
        // A second unbind call fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReason = null;
        target.rvResult = null;
        target.rvReplace = null;
        target.btnCommit = null;
        target.etReason = null;
        target.etResult = null;
        target.tvResultCount = null;
        target.tvReasonCount = null;

        // Removing the listener drops its reference to the activity before the stored view is
        // released.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
