/*
 * Assigns ClockInActivity's view fields from its layout and connects four clickable views to its
 * single onViewClicked method. unbind sets every field back to null, detaches those four
 * listeners, and may be called only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClockInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ClockInActivity target;

  /**
   * This and the next three fields keep the clickable views, so unbind can still reach them to
   * remove their listeners.
   */
  private View llStatusView;

  private View tvWhyOutsideView;

  private View ivStartImgView;

  private View ivEndImgView;

  public ClockInActivity_ViewBinding(ClockInActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's findRequiredView throws IllegalStateException when an id is absent from source,
   * so every id listed here must exist in the layout.
   */
  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    // The status row, the outside-reason text and the start and end images all call the same
    // onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onViewClicked'");
    target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    llStatusView = view;
    // Debounced so that a rapid repeat tap on the same view is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with no listeners, so unbind only has to set them to
    // null.
    target.tvIncloudStatus = Utils.findRequiredViewAsType(source, R.id.tv_incloud_status, "field 'tvIncloudStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_why_outside, "field 'tvWhyOutside' and method 'onViewClicked'");
    target.tvWhyOutside = Utils.castView(view, R.id.tv_why_outside, "field 'tvWhyOutside'", TextView.class);
    tvWhyOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClockInType = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_type, "field 'tvClockInType'", TextView.class);
    target.ivInsideStatus = Utils.findRequiredViewAsType(source, R.id.iv_inside_status, "field 'ivInsideStatus'", ImageView.class);
    target.tvAfterClockTime = Utils.findRequiredViewAsType(source, R.id.tv_after_clock_in_time, "field 'tvAfterClockTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.labelStartStatus = Utils.findRequiredViewAsType(source, R.id.label_start_status, "field 'labelStartStatus'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_img, "field 'ivStartImg' and method 'onViewClicked'");
    target.ivStartImg = Utils.castView(view, R.id.iv_start_img, "field 'ivStartImg'", ImageView.class);
    ivStartImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.labelEndStatus = Utils.findRequiredViewAsType(source, R.id.label_end_status, "field 'labelEndStatus'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end_img, "field 'ivEndImg' and method 'onViewClicked'");
    target.ivEndImg = Utils.castView(view, R.id.iv_end_img, "field 'ivEndImg'", ImageView.class);
    ivEndImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClockIn = Utils.findRequiredViewAsType(source, R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
    target.ivEndLocation = Utils.findRequiredViewAsType(source, R.id.iv_end_location, "field 'ivEndLocation'", ImageView.class);
    target.ivStartLocation = Utils.findRequiredViewAsType(source, R.id.iv_start_location, "field 'ivStartLocation'", ImageView.class);
    target.tvEndRemark = Utils.findRequiredViewAsType(source, R.id.tv_end_remark, "field 'tvEndRemark'", TextView.class);
    target.tvEndRemarklabel = Utils.findRequiredViewAsType(source, R.id.tv_end_remark_label, "field 'tvEndRemarklabel'", TextView.class);
    target.tvStartRemark = Utils.findRequiredViewAsType(source, R.id.tv_start_remark, "field 'tvStartRemark'", TextView.class);
    target.tvStartRemarklabel = Utils.findRequiredViewAsType(source, R.id.tv_start_remark_label, "field 'tvStartRemarklabel'", TextView.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    target.ivStartDot = Utils.findRequiredViewAsType(source, R.id.iv_start_dot, "field 'ivStartDot'", ImageView.class);
    target.ivEndDot = Utils.findRequiredViewAsType(source, R.id.iv_end_dot, "field 'ivEndDot'", ImageView.class);
    target.ivDotLine = Utils.findRequiredViewAsType(source, R.id.iv_dot_line, "field 'ivDotLine'", ImageView.class);
    target.ivSuccessState = Utils.findRequiredViewAsType(source, R.id.iv_success_state, "field 'ivSuccessState'", ImageView.class);
    target.tvSuccessState = Utils.findRequiredViewAsType(source, R.id.tv_success_state, "field 'tvSuccessState'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the views are released.
    target.tvAddress = null;
    target.tvTimeNow = null;
    target.tvAppointmentDate = null;
    target.llStatus = null;
    target.tvIncloudStatus = null;
    target.tvWhyOutside = null;
    target.tvClockInType = null;
    target.ivInsideStatus = null;
    target.tvAfterClockTime = null;
    target.tvStartTime = null;
    target.labelStartStatus = null;
    target.tvStartAddress = null;
    target.ivStartImg = null;
    target.tvEndTime = null;
    target.labelEndStatus = null;
    target.tvEndAddress = null;
    target.ivEndImg = null;
    target.llClockIn = null;
    target.ivEndLocation = null;
    target.ivStartLocation = null;
    target.tvEndRemark = null;
    target.tvEndRemarklabel = null;
    target.tvStartRemark = null;
    target.tvStartRemarklabel = null;
    target.rlStart = null;
    target.rlEnd = null;
    target.ivStartDot = null;
    target.ivEndDot = null;
    target.ivDotLine = null;
    target.ivSuccessState = null;
    target.tvSuccessState = null;

    // Listeners are removed before the stored views are dropped, so these views no longer call
    // into the activity.
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    tvWhyOutsideView.setOnClickListener(null);
    tvWhyOutsideView = null;
    ivStartImgView.setOnClickListener(null);
    ivStartImgView = null;
    ivEndImgView.setOnClickListener(null);
    ivEndImgView = null;
  }
}
