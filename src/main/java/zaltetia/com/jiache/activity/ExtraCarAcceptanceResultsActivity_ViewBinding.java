/*
 * Wires ExtraCarAcceptanceResultsActivity to its layout: the constructor looks up each bound view
 * in the source view, stores it in the activity's fields, and routes clicks on btn_rectification
 * to onViewClicked. unbind reverses this, clearing those fields and the click listener, and may be
 * called only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtraCarAcceptanceResultsActivity_ViewBinding implements Unbinder {
  private ExtraCarAcceptanceResultsActivity target;

  private View btnRectification;

  public ExtraCarAcceptanceResultsActivity_ViewBinding(ExtraCarAcceptanceResultsActivity target) {
    // With no source given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExtraCarAcceptanceResultsActivity_ViewBinding(final ExtraCarAcceptanceResultsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time; the quoted text names the field in that error.
    target.tvLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'tvLicensePlateNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReviewComments = Utils.findRequiredViewAsType(source, R.id.tv_review_comments, "field 'tvReviewComments'", TextView.class);
    target.llReviewComments = Utils.findRequiredViewAsType(source, R.id.ll_review_comments, "field 'llReviewComments'", LinearLayout.class);
    target.rvAllImages = Utils.findRequiredViewAsType(source, R.id.rv_all_images, "field 'rvAllImages'", RecyclerView.class);
    target.rlRectification = Utils.findRequiredViewAsType(source, R.id.rl_rectification, "field 'rlRectification'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_rectification, "method 'onViewClicked'");
    btnRectification = view;
    // The debouncing listener drops a repeat click until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExtraCarAcceptanceResultsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicensePlateNumber = null;
    target.tvStatus = null;
    target.tvReviewComments = null;
    target.llReviewComments = null;
    target.rvAllImages = null;
    target.rlRectification = null;

    btnRectification.setOnClickListener(null);
    btnRectification = null;
  }
}
