/*
 * Connects MaintainCarAcceptanceResultsActivity's annotated fields to views found under a root
 * view and routes clicks on the rectification button to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind reverses all of this and may run
 * only once.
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

public class MaintainCarAcceptanceResultsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is set to null, the bindings count as cleared.
   */
  private MaintainCarAcceptanceResultsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnRectification;

  public MaintainCarAcceptanceResultsActivity_ViewBinding(MaintainCarAcceptanceResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainCarAcceptanceResultsActivity_ViewBinding(final MaintainCarAcceptanceResultsActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails with an exception,
    // and the quoted string names the field in that error.
    target.tvLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'tvLicensePlateNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReviewComments = Utils.findRequiredViewAsType(source, R.id.tv_review_comments, "field 'tvReviewComments'", TextView.class);
    target.llReviewComments = Utils.findRequiredViewAsType(source, R.id.ll_review_comments, "field 'llReviewComments'", LinearLayout.class);
    target.rvReasonImages = Utils.findRequiredViewAsType(source, R.id.rv_reason_images, "field 'rvReasonImages'", RecyclerView.class);
    target.rvResultImages = Utils.findRequiredViewAsType(source, R.id.rv_result_images, "field 'rvResultImages'", RecyclerView.class);
    target.rvReplaceImages = Utils.findRequiredViewAsType(source, R.id.rv_replace_images, "field 'rvReplaceImages'", RecyclerView.class);
    target.tvResultInfo = Utils.findRequiredViewAsType(source, R.id.tv_result_info, "field 'tvResultInfo'", TextView.class);
    target.tvReasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_reason_info, "field 'tvReasonInfo'", TextView.class);
    target.rlRectification = Utils.findRequiredViewAsType(source, R.id.rl_rectification, "field 'rlRectification'", RelativeLayout.class);
    // The description string names the method the button is bound to, for use in the error if the
    // view is missing.
    View view = Utils.
    findRequiredView(source, R.id.btn_rectification, "method 'onViewClicked'");
    btnRectification = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap starts the rectification screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaintainCarAcceptanceResultsActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicensePlateNumber = null;
    target.tvStatus = null;
    target.tvReviewComments = null;
    target.llReviewComments = null;
    target.rvReasonImages = null;
    target.rvResultImages = null;
    target.rvReplaceImages = null;
    target.tvResultInfo = null;
    target.tvReasonInfo = null;
    target.rlRectification = null;

    // Removing the listener drops the anonymous listener's reference to the activity held through
    // target.
    btnRectification.setOnClickListener(null);
    btnRectification = null;
  }
}
