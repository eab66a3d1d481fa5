/*
 * Connects a MaintainSignActivity to the views of its layout. The constructor looks up twenty
 * views by id and stores each one in a field of the activity. It also gives four of them a click
 * listener that forwards to the activity's single onViewClicked handler. unbind reverses all of
 * this by clearing every field and listener, and it may run only once per binding. Every lookup is
 * required, so the activity's content view must already be set, and a missing id or a wrong view
 * class fails at once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class MaintainSignActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private MaintainSignActivity target;

  /**
   * These are raw references to the four clickable views, kept apart from the activity's fields so
   * unbind can still detach their listeners after those fields are nulled.
   */
  private View ivSignatureView;

  private View ivAddOtherFeeView;

  private View actionShareView;

  private View btnSubmitView;

  @UiThread
  public MaintainSignActivity_ViewBinding(MaintainSignActivity target) {
    // Lookups start from the window's decor view, so the activity's content must be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainSignActivity_ViewBinding(final MaintainSignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the hierarchy or the view is not of the
    // requested class. The quoted name appears only in that error message.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    target.tvContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_contacts_info, "field 'tvContactsInfo'", TextView.class);
    target.tvContactsAddress = Utils.findRequiredViewAsType(source, R.id.tv_contacts_address, "field 'tvContactsAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreaterName = Utils.findRequiredViewAsType(source, R.id.tv_creater_name, "field 'tvCreaterName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.rvEquipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rvEquipment'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPartsNo = Utils.findRequiredViewAsType(source, R.id.tv_parts_No, "field 'tvPartsNo'", TextView.class);
    target.tvRelationNo = Utils.findRequiredViewAsType(source, R.id.tv_relation_No, "field 'tvRelationNo'", TextView.class);
    target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
    target.rvOtherFee = Utils.findRequiredViewAsType(source, R.id.rv_other_fee, "field 'rvOtherFee'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ShapeableImageView.class);
    // Clickable views are looked up and cast in two steps because the same View is both stored in
    // a field and given a listener. The message names both uses so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.iv_signature, "field 'ivSignature' and method 'onViewClicked'");
    target.ivSignature = Utils.castView(view, R.id.iv_signature, "field 'ivSignature'", ShapeableImageView.class);
    ivSignatureView = view;
    // All four listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id. The debouncing listener ignores a click that arrives before the re-enable
    // posted after the previous debounced click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_other_fee, "field 'ivAddOtherFee' and method 'onViewClicked'");
    target.ivAddOtherFee = Utils.castView(view, R.id.iv_add_other_fee, "field 'ivAddOtherFee'", ShapeableImageView.class);
    ivAddOtherFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_share, "field 'actionShare' and method 'onViewClicked'");
    target.actionShare = Utils.castView(view, R.id.action_share, "field 'actionShare'", MaterialButton.class);
    actionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSigned is bound as a field only, with no listener, so unbind has no listener to clear for
    // it.
    target.ivSigned = Utils.findRequiredViewAsType(source, R.id.iv_signed, "field 'ivSigned'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainSignActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding. Any later
    // use of these fields in the activity sees null.
    target.tvCompanyName = null;
    target.tvAppointmentDate = null;
    target.tvContactsInfo = null;
    target.tvContactsAddress = null;
    target.tvOrderNumber = null;
    target.tvCreaterName = null;
    target.tvCreateDate = null;
    target.rvEquipment = null;
    target.tvRemark = null;
    target.tvPartsNo = null;
    target.tvRelationNo = null;
    target.tvCooperation = null;
    target.rvOtherFee = null;
    target.llContent = null;
    target.ivSign = null;
    target.ivSignature = null;
    target.ivAddOtherFee = null;
    target.actionShare = null;
    target.btnSubmit = null;
    target.ivSigned = null;

    // Removing the listeners drops each view's reference to its anonymous listener, and each of
    // those listeners holds the activity.
    ivSignatureView.setOnClickListener(null);
    ivSignatureView = null;
    ivAddOtherFeeView.setOnClickListener(null);
    ivAddOtherFeeView = null;
    actionShareView.setOnClickListener(null);
    actionShareView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
