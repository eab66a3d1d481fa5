/*
 * Wires NavigationFragment to its layout: it looks up both rows by id in the source view, stores
 * them in the fragment's fields and attaches click listeners that forward to onViewClicked. unbind
 * reverses this and may be called only once.
 */
package zaltetia.com.jiache.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  /**
   * Kept separately from the fragment fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View navigationLlBaiduView;

  private View navigationLlGaodeView;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id, so renaming a layout id breaks the binding at construction.
    view = Utils.findRequiredView(source, R.id.navigation_ll_baidu, "field 'mNavigationLlBaidu' and method 'onViewClicked'");
    target.mNavigationLlBaidu = Utils.castView(view, R.id.navigation_ll_baidu, "field 'mNavigationLlBaidu'", LinearLayout.class);
    navigationLlBaiduView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap launches navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_ll_gaode, "field 'mNavigationLlGaode' and method 'onViewClicked'");
    target.mNavigationLlGaode = Utils.castView(view, R.id.navigation_ll_gaode, "field 'mNavigationLlGaode'", LinearLayout.class);
    navigationLlGaodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationLlBaidu = null;
    target.mNavigationLlGaode = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    navigationLlBaiduView.setOnClickListener(null);
    navigationLlBaiduView = null;
    navigationLlGaodeView.setOnClickListener(null);
    navigationLlGaodeView = null;
  }
}
