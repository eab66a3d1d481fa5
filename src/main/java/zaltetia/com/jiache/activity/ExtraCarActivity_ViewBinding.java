/*
 * Binds the views of ExtraCarActivity's layout to the activity's fields and sends clicks on
 * sixteen of them to its onViewClicked method, then undoes both in unbind. The constructor finds
 * each view by resource id under a root view and casts it to the field's type. For each clickable
 * view it also keeps the raw View in a private field and installs a debouncing listener. unbind
 * can succeed only once after a completed binding: it clears the activity's fields, then detaches
 * every stored listener so the views stop referring back to the activity.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife's Unbinder contract lets the activity keep this object and call unbind when its
 * views are torn down.
 */
public class ExtraCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it is set to null by unbind, and that null is what marks
   * the binding as cleared.
   */
  private ExtraCarActivity target;

  /**
   * These sixteen fields exist only so unbind can still reach the clickable views after the
   * activity's own fields have been nulled.
   */
  private View etHostNumberView;
  private View etAffiliatedCompanyView;
  private View etSimView;
  private View etSimIccidView;
  private View etOilRodInfoView;
  private View etTemperatureTypeView;
  private View etRefrigeratorTypeView;
  private View etRefrigeratorNumberView;
  private View etDoorTypeView;
  private View etDoorNumberView;
  private View etPowerTypeView;
  private View etVideoMonitoringView;
  private View etTemperatureNumberView;
  private View btnPreviousStepView;
  private View btnNextStepView;
  private View etUseTypeView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set; earlier, the ids are not found and the first required lookup throws.
   */
  public ExtraCarActivity_ViewBinding(ExtraCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first view that is missing or of the wrong type, leaving earlier fields
   * set and later ones unset, and the object never reaches the caller.
   */
  public ExtraCarActivity_ViewBinding(final ExtraCarActivity target, View source) {
    this.target = target;

    // A single variable is reused for every clickable view, so each stored field must be assigned
    // before view is overwritten by the next lookup.
    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.et_host_number, "field 'etHostNumber' and method 'onViewClicked'");
    // The lookup and the cast are separate steps here so the same View object can be both cast
    // into the activity field and kept untyped in etHostNumberView for unbind.
    target.etHostNumber = Utils.castView(view, R.id.et_host_number, "field 'etHostNumber'", EditText.class);
    etHostNumberView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // dispatched, so a double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // the sources apart itself, typically by view id.
        target.onViewClicked(clickedView);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call, and no View is stored for them, so unbind only nulls them.
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'etPlateNumber'", EditText.class);
    // This view is cast to TextView, so the activity field must be declared as TextView or a
    // supertype; declaring it EditText would make a TextView in the layout fail the cast.
    target.etFacilityType = Utils.findRequiredViewAsType(source, R.id.et_facility_type, "field 'etFacilityType'", TextView.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_affiliated_company, "field 'etAffiliatedCompany' and method 'onViewClicked'");
    target.etAffiliatedCompany = Utils.castView(view, R.id.et_affiliated_company, "field 'etAffiliatedCompany'", EditText.class);
    etAffiliatedCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sim, "field 'etSim' and method 'onViewClicked'");
    target.etSim = Utils.castView(view, R.id.et_sim, "field 'etSim'", EditText.class);
    etSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sim_iccid, "field 'etSimIccid' and method 'onViewClicked'");
    target.etSimIccid = Utils.castView(view, R.id.et_sim_iccid, "field 'etSimIccid'", EditText.class);
    etSimIccidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etRealSim is an EditText with no click listener, unlike the neighbouring SIM fields, so taps
    // on it reach no onViewClicked call.
    target.etRealSim = Utils.findRequiredViewAsType(source, R.id.et_real_sim, "field 'etRealSim'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_oil_rod_info, "field 'etOilRodInfo' and method 'onViewClicked'");
    // A TextView is clickable here only because a listener is set on it; the layout need not mark
    // it clickable, since setOnClickListener makes the view clickable.
    target.etOilRodInfo = Utils.castView(view, R.id.et_oil_rod_info, "field 'etOilRodInfo'", TextView.class);
    etOilRodInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temperature_type, "field 'etTemperatureType' and method 'onViewClicked'");
    target.etTemperatureType = Utils.castView(view, R.id.et_temperature_type, "field 'etTemperatureType'", TextView.class);
    etTemperatureTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_refrigerator_type, "field 'etRefrigeratorType' and method 'onViewClicked'");
    target.etRefrigeratorType = Utils.castView(view, R.id.et_refrigerator_type, "field 'etRefrigeratorType'", TextView.class);
    etRefrigeratorTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_refrigerator_number, "field 'etRefrigeratorNumber' and method 'onViewClicked'");
    target.etRefrigeratorNumber = Utils.castView(view, R.id.et_refrigerator_number, "field 'etRefrigeratorNumber'", EditText.class);
    etRefrigeratorNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_door_type, "field 'etDoorType' and method 'onViewClicked'");
    target.etDoorType = Utils.castView(view, R.id.et_door_type, "field 'etDoorType'", TextView.class);
    etDoorTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_door_number, "field 'etDoorNumber' and method 'onViewClicked'");
    target.etDoorNumber = Utils.castView(view, R.id.et_door_number, "field 'etDoorNumber'", EditText.class);
    etDoorNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scroll container is only looked up and stored; scrolling is left to the activity.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.et_power_type, "field 'etPowerType' and method 'onViewClicked'");
    target.etPowerType = Utils.castView(view, R.id.et_power_type, "field 'etPowerType'", EditText.class);
    etPowerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_video_monitoring, "field 'etVideoMonitoring' and method 'onViewClicked'");
    target.etVideoMonitoring = Utils.castView(view, R.id.et_video_monitoring, "field 'etVideoMonitoring'", TextView.class);
    etVideoMonitoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description uses the field name, so an error message names etTemperatureNumber, not the
    // id.
    view = Utils.findRequiredView(source, R.id.et_temperature_number, "field 'etTemperatureNumber' and method 'onViewClicked'");
    target.etTemperatureNumber = Utils.castView(view, R.id.et_temperature_number, "field 'etTemperatureNumber'", EditText.class);
    etTemperatureNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four step containers are bound without listeners; showing or hiding them between steps
    // is left to the activity, driven by the previous and next buttons below.
    target.llFirstStep = Utils.findRequiredViewAsType(source, R.id.ll_first_step, "field 'llFirstStep'", LinearLayout.class);
    target.llSecondStep = Utils.findRequiredViewAsType(source, R.id.ll_second_step, "field 'llSecondStep'", LinearLayout.class);
    target.llThirdStep = Utils.findRequiredViewAsType(source, R.id.ll_third_step, "field 'llThirdStep'", LinearLayout.class);
    target.llFourthStep = Utils.findRequiredViewAsType(source, R.id.ll_fourth_step, "field 'llFourthStep'", LinearLayout.class);
    // The previous and next step buttons share onViewClicked with the input fields, so a change to
    // step navigation has to keep their ids distinct inside that method.
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "field 'btnPreviousStep' and method 'onViewClicked'");
    target.btnPreviousStep = Utils.castView(view, R.id.btn_previous_step, "field 'btnPreviousStep'", Button.class);
    btnPreviousStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etUseType is bound after the buttons, so a missing et_use_type id fails only after the step
    // views and buttons have already been assigned.
    view = Utils.findRequiredView(source, R.id.et_use_type, "field 'etUseType' and method 'onViewClicked'");
    target.etUseType = Utils.castView(view, R.id.et_use_type, "field 'etUseType'", EditText.class);
    etUseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvActiveSafetyType = Utils.findRequiredViewAsType(source, R.id.tv_active_safety_type, "field 'tvActiveSafetyType'", TextView.class);
    // The check boxes and radio buttons are bound without listeners, so their checked state is
    // only read or changed by the activity's own code.
    target.cbUseHumidity = Utils.findRequiredViewAsType(source, R.id.cb_use_humidity, "field 'cbUseHumidity'", CheckBox.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    target.tvContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_contacts_info, "field 'tvContactsInfo'", TextView.class);
    target.tvContactsAddress = Utils.findRequiredViewAsType(source, R.id.tv_contacts_address, "field 'tvContactsAddress'", TextView.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.llPeripheralInfo = Utils.findRequiredViewAsType(source, R.id.ll_peripheral_info, "field 'llPeripheralInfo'", LinearLayout.class);
    target.tvEngineerSign = Utils.findRequiredViewAsType(source, R.id.tv_engineer_sign, "field 'tvEngineerSign'", TextView.class);
    target.tvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'tvRemarkInfo'", TextView.class);
    target.cbStartUpStatus = Utils.findRequiredViewAsType(source, R.id.cb_startup_status, "field 'cbStartUpStatus'", CheckBox.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager must be set by the
    // activity before it shows items.
    target.rvVideoMonitoring = Utils.findRequiredViewAsType(source, R.id.rv_video_monitoring, "field 'rvVideoMonitoring'", RecyclerView.class);
    target.cbLightStatus = Utils.findRequiredViewAsType(source, R.id.cb_light_status, "field 'cbLightStatus'", CheckBox.class);
    target.cbHornStatus = Utils.findRequiredViewAsType(source, R.id.cb_horn_status, "field 'cbHornStatus'", CheckBox.class);
    target.cbCenterControlStatus = Utils.findRequiredViewAsType(source, R.id.cb_center_control_status, "field 'cbCenterControlStatus'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared at once while the fields are
    // still nulled through the copy.
    ExtraCarActivity target = this.target;
    // A second call to unbind throws instead of silently succeeding, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a later call throws even if one of the steps
    // below fails.
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind; code that reads any
    // of them afterwards gets a NullPointerException.
    target.etHostNumber = null;
    target.etPlateNumber = null;
    target.etFacilityType = null;
    target.etMileage = null;
    target.etAffiliatedCompany = null;
    target.etSim = null;
    target.etSimIccid = null;
    target.etRealSim = null;
    target.etOilRodInfo = null;
    target.etTemperatureType = null;
    target.etRefrigeratorType = null;
    target.etRefrigeratorNumber = null;
    target.etDoorType = null;
    target.etDoorNumber = null;
    target.nestedScrollView = null;
    target.etPowerType = null;
    target.etVideoMonitoring = null;
    target.etTemperatureNumber = null;
    target.llFirstStep = null;
    target.llSecondStep = null;
    target.llThirdStep = null;
    target.llFourthStep = null;
    target.btnPreviousStep = null;
    target.btnNextStep = null;
    target.etUseType = null;
    target.tvActiveSafetyType = null;
    target.cbUseHumidity = null;
    target.rbNo = null;
    target.rbYes = null;
    target.etRemark = null;
    target.tvCount = null;
    target.tvCompanyName = null;
    target.tvAppointmentDate = null;
    target.tvContactsInfo = null;
    target.tvContactsAddress = null;
    target.tvBaseInfo = null;
    target.llPeripheralInfo = null;
    target.tvEngineerSign = null;
    target.tvRemarkInfo = null;
    target.cbStartUpStatus = null;
    target.rvVideoMonitoring = null;
    target.cbLightStatus = null;
    target.cbHornStatus = null;
    target.cbCenterControlStatus = null;

    // Each anonymous listener captures target, so leaving it set would keep the activity reachable
    // from the view; these calls assume the constructor completed, since any stored field still
    // null would throw here.
    etHostNumberView.setOnClickListener(null);
    etHostNumberView = null;
    etAffiliatedCompanyView.setOnClickListener(null);
    etAffiliatedCompanyView = null;
    etSimView.setOnClickListener(null);
    etSimView = null;
    etSimIccidView.setOnClickListener(null);
    etSimIccidView = null;
    etOilRodInfoView.setOnClickListener(null);
    etOilRodInfoView = null;
    etTemperatureTypeView.setOnClickListener(null);
    etTemperatureTypeView = null;
    etRefrigeratorTypeView.setOnClickListener(null);
    etRefrigeratorTypeView = null;
    etRefrigeratorNumberView.setOnClickListener(null);
    etRefrigeratorNumberView = null;
    etDoorTypeView.setOnClickListener(null);
    etDoorTypeView = null;
    etDoorNumberView.setOnClickListener(null);
    etDoorNumberView = null;
    etPowerTypeView.setOnClickListener(null);
    etPowerTypeView = null;
    etVideoMonitoringView.setOnClickListener(null);
    etVideoMonitoringView = null;
    etTemperatureNumberView.setOnClickListener(null);
    etTemperatureNumberView = null;
    btnPreviousStepView.setOnClickListener(null);
    btnPreviousStepView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    etUseTypeView.setOnClickListener(null);
    // After this last step, this object keeps no reference to the activity or to any of its views.
    etUseTypeView = null;
  }
}
