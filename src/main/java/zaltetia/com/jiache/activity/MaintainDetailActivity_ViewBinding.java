/*
 * Connects each view field of MaintainDetailActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. Construction does all lookups at once, so every
 * listed id must exist in the layout with the declared type. unbind may be called only once, after
 * which the activity's view fields are null and must not be used until a new binding is made.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class MaintainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; becomes null after unbind and marks the binding as cleared.
   */
  private MaintainDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only labels that error.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_contacts_info, "field 'tvContactsInfo'", TextView.class);
    target.tvContactsAddress = Utils.findRequiredViewAsType(source, R.id.tv_contacts_address, "field 'tvContactsAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreaterName = Utils.findRequiredViewAsType(source, R.id.tv_creater_name, "field 'tvCreaterName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.rvEquipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rvEquipment'", RecyclerView.class);
    target.llMaintainInfo = Utils.findRequiredViewAsType(source, R.id.ll_maintain_info, "field 'llMaintainInfo'", LinearLayout.class);
    target.rvMaintainInfo = Utils.findRequiredViewAsType(source, R.id.rv_maintain_info, "field 'rvMaintainInfo'", RecyclerView.class);
    target.btnMaintainCar = Utils.findRequiredViewAsType(source, R.id.btn_maintain_car, "field 'btnMaintainCar'", MaterialButton.class);
    target.btnClockIn = Utils.findRequiredViewAsType(source, R.id.btn_clock_in, "field 'btnClockIn'", MaterialButton.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPartsNo = Utils.findRequiredViewAsType(source, R.id.tv_parts_No, "field 'tvPartsNo'", TextView.class);
    target.tvRelationNo = Utils.findRequiredViewAsType(source, R.id.tv_relation_No, "field 'tvRelationNo'", TextView.class);
    target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintainDetailActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the view tree be collected even if this binding object
    // outlives the layout.
    target.tvCompanyName = null;
    target.tvAppointmentDate = null;
    target.tvStatus = null;
    target.tvContactsInfo = null;
    target.tvContactsAddress = null;
    target.tvOrderNumber = null;
    target.tvCreaterName = null;
    target.tvCreateDate = null;
    target.rvEquipment = null;
    target.llMaintainInfo = null;
    target.rvMaintainInfo = null;
    target.btnMaintainCar = null;
    target.btnClockIn = null;
    target.tvRemark = null;
    target.tvPartsNo = null;
    target.tvRelationNo = null;
    target.tvCooperation = null;
  }
}
