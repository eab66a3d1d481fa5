/*
 * Binds the views of NewBillSignActivity from a root view into the activity's fields, and routes
 * clicks on four of them to the activity's single onViewClicked method. The constructor does all
 * finding and wiring in one pass. It keeps the four clickable views in its own fields so that
 * unbind can remove their listeners after it has cleared the activity's fields. unbind may run
 * only once; a second call throws.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class NewBillSignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private NewBillSignActivity target;

  /**
   * These four raw View references exist only so unbind can detach the click listeners after the
   * activity's typed fields have been nulled.
   */
  private View ivSignatureView;
  private View ivAddOtherFeeView;
  private View actionShareView;
  private View btnSubmitView;

  public NewBillSignActivity_ViewBinding(NewBillSignActivity target) {
    // The decor view is the root of the whole window, so the lookups below can find any id in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public NewBillSignActivity_ViewBinding(final NewBillSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type. The
    // quoted text only names the field in that error message.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    target.tvContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_contacts_info, "field 'tvContactsInfo'", TextView.class);
    target.tvContactsAddress = Utils.findRequiredViewAsType(source, R.id.tv_contacts_address, "field 'tvContactsAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreaterName = Utils.findRequiredViewAsType(source, R.id.tv_creater_name, "field 'tvCreaterName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRelationNo = Utils.findRequiredViewAsType(source, R.id.tv_relation_No, "field 'tvRelationNo'", TextView.class);
    target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
    target.rvHost = Utils.findRequiredViewAsType(source, R.id.rv_host, "field 'rvHost'", RecyclerView.class);
    target.rvParts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rvParts'", RecyclerView.class);
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_hosts, "field 'llHost'", LinearLayout.class);
    target.llParts = Utils.findRequiredViewAsType(source, R.id.ll_parts, "field 'llParts'", LinearLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ShapeableImageView.class);
    target.rvOtherFee = Utils.findRequiredViewAsType(source, R.id.rv_other_fee, "field 'rvOtherFee'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Finding and casting are separate steps so the same view can be kept both as a typed field on
    // the activity and as a plain View here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_signature, "field 'ivSignature' and method 'onViewClicked'");
    target.ivSignature = Utils.castView(view, R.id.iv_signature, "field 'ivSignature'", ShapeableImageView.class);
    ivSignatureView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not run the handler
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so the activity must tell them apart by
        // view id.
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
    target.ivSigned = Utils.findRequiredViewAsType(source, R.id.iv_signed, "field 'ivSigned'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewBillSignActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its view hierarchy after unbinding.
    target.tvCompanyName = null;
    target.tvAppointmentDate = null;
    target.tvContactsInfo = null;
    target.tvContactsAddress = null;
    target.tvOrderNumber = null;
    target.tvCreaterName = null;
    target.tvCreateDate = null;
    target.tvRemark = null;
    target.tvRelationNo = null;
    target.tvCooperation = null;
    target.rvHost = null;
    target.rvParts = null;
    target.llHost = null;
    target.llParts = null;
    target.ivSign = null;
    target.rvOtherFee = null;
    target.llContent = null;
    target.ivSignature = null;
    target.ivAddOtherFee = null;
    target.actionShare = null;
    target.btnSubmit = null;
    target.ivSigned = null;

    // Each anonymous listener captures target, so leaving it set would keep the activity reachable
    // from its views.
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
