/*
 * Connects an IndexFragment to its inflated layout. The constructor finds the date label and the
 * next-day and previous-day buttons, fills the fragment's tvDate and tvNextDay fields, and routes
 * clicks on all three views to onViewClicked. The views are kept so that unbind can detach their
 * listeners and clear the fragment's fields, and unbind may run only once.
 */
package zaltetia.com.jiache.fragment;

import android.view.View;
import android.widget.TextView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View viewTvDate;
  private View viewTvNextDay;
  private View viewTvDayBefore;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and puts this description in its
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener drops a second click that arrives right after the first, so one tap
    // cannot step the day twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_the_next_day, "field 'tvNextDay' and method 'onViewClicked'");
    target.tvNextDay = Utils.castView(view, R.id.tv_the_next_day, "field 'tvNextDay'", TextView.class);
    viewTvNextDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The previous-day button has no field on the fragment; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_the_day_before, "method 'onViewClicked'");
    viewTvDayBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvNextDay = null;

    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvNextDay.setOnClickListener(null);
    viewTvNextDay = null;
    viewTvDayBefore.setOnClickListener(null);
    viewTvDayBefore = null;
  }
}
