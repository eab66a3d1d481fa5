/*
 * Binds NewBillDetailActivity's nineteen view fields to the views in its layout by id, and clears
 * them again on unbind. It attaches no listeners, so unbinding only nulls fields. The activity
 * sets its own click handlers once order data arrives. Every lookup is required, so the layout
 * must contain each id with a view of the matching class, or construction fails.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class NewBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private NewBillDetailActivity target;

  @UiThread
  public NewBillDetailActivity_ViewBinding(NewBillDetailActivity target) {
    // Lookups start from the window's decor view, so this must run after the activity's content
    // view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBillDetailActivity_ViewBinding(NewBillDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted field name is used only in that error message.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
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
    // The id ll_hosts fills the field llHost, so renaming either side must keep this pairing.
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_hosts, "field 'llHost'", LinearLayout.class);
    target.llParts = Utils.findRequiredViewAsType(source, R.id.ll_parts, "field 'llParts'", LinearLayout.class);
    target.rvAddCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_add_car_info, "field 'rvAddCarInfo'", RecyclerView.class);
    target.llAddCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_car_info, "field 'llAddCarInfo'", LinearLayout.class);
    target.btnClockIn = Utils.findRequiredViewAsType(source, R.id.btn_clock_in, "field 'btnClockIn'", MaterialButton.class);
    target.btnAddCar = Utils.findRequiredViewAsType(source, R.id.btn_add_car, "field 'btnAddCar'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBillDetailActivity target = this.target;
    // Calling unbind a second time finds target null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. Any code that still runs, such as a late
    // network callback writing to them, would see null references.
    target.tvCompanyName = null;
    target.tvAppointmentDate = null;
    target.tvStatus = null;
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
    target.rvAddCarInfo = null;
    target.llAddCarInfo = null;
    target.btnClockIn = null;
    target.btnAddCar = null;
  }
}
