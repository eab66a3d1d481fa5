/*
 * Binds a SignActivity to its window by filling the signPanel field and routing the redo, undo,
 * cancel and confirm buttons to the activity's onViewClicked(View). The buttons are not stored on
 * the activity; they are kept here only so unbind() can detach their listeners. unbind() clears
 * the panel field and those listeners, and it may be called only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.widget.HandwritingBoardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;
    private View redoView;
    private View undoView;
    private View cancelView;
    private View confirmView;

    public SignActivity_ViewBinding(SignActivity target) {
        // Searches the whole window's decor view for the ids below.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no sign_panel view or it is not a HandwritingBoardView, so
        // binding never completes with this field unset.
        target.signPanel = Utils.findRequiredViewAsType(source, R.id.sign_panel, "field 'signPanel'", HandwritingBoardView.class);
        // Only the method is bound for this id, so the description names no field.
        view = Utils.findRequiredView(source, R.id.btn_redo, "method 'onViewClicked'");
        redoView = view;
        // Debounced, so a rapid double tap on any of these buttons, confirm included, reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_undo, "method 'onViewClicked'");
        undoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        // The binding's own reference is nulled before the fields are touched, so a second
        // unbind() throws here instead of clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signPanel = null;

        redoView.setOnClickListener(null);
        redoView = null;
        undoView.setOnClickListener(null);
        undoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
