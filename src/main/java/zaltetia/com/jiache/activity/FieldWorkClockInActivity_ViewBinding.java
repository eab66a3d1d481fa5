/*
 * Butter Knife binding for the field-work clock-in screen. The constructor looks up each view by
 * id under the root, assigns it to the activity's fields, and connects the commit button to
 * onViewClicked. unbind reverses all of this and can run only once per binding.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.widget.CustomSpecRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FieldWorkClockInActivity_ViewBinding implements Unbinder {
  private FieldWorkClockInActivity target;

  private View selectBtnCommitView;

  public FieldWorkClockInActivity_ViewBinding(FieldWorkClockInActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public FieldWorkClockInActivity_ViewBinding(final FieldWorkClockInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text only names the field in that error message.
    target.mSelectRvMainframe = Utils.findRequiredViewAsType(source, R.id.select_rv_mainframe, "field 'mSelectRvMainframe'", CustomSpecRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_btn_commit, "field 'mSelectBtnCommit' and method 'onViewClicked'");
    target.mSelectBtnCommit = Utils.castView(view, R.id.select_btn_commit, "field 'mSelectBtnCommit'", TextView.class);
    // Kept so unbind can detach the click listener.
    selectBtnCommitView = view;
    // The debouncing listener drops a second tap made before the first one has been handled, so
    // onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldWorkClockInActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRvMainframe = null;
    target.mSelectBtnCommit = null;
    target.etRemark = null;
    target.tvCount = null;
    target.tvAddress = null;

    selectBtnCommitView.setOnClickListener(null);
    selectBtnCommitView = null;
  }
}
