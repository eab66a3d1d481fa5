/*
 * Binds views from the maintenance activity's layout into the activity's fields, and sends clicks
 * on sixteen of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id inside a source view tree. It stores the views that get listeners here as
 * well as on the target, because unbind() needs them later. unbind() first clears the target's
 * fields and then detaches those listeners. A binding can be unbound only once, and every view
 * must already exist in the source tree when the constructor runs.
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

public class MaintainCarActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind(), which sets it to
     * null and uses that null as its already-unbound check.
     */
    private MaintainCarActivity target;

    /**
     * These fields hold the sixteen views that received click listeners, in binding order, each
     * named after the target field it fills. unbind() needs them to detach the listeners after the
     * target's fields are cleared.
     */
    private View etHostNumberView;
    private View etPlateNumberView;
    private View etSimView;
    private View etSimIccidView;
    private View etOilRodInfoView;
    private View etTemperatureTypeView;
    private View etRefrigeratorTypeView;
    private View etRefrigeratorNumberView;
    private View etDoorTypeView;
    private View etPowerTypeView;
    private View etDoorNumberView;
    private View etTemperatureNumberView;
    private View btnPreviousStepView;
    private View btnNextStepView;
    private View etUseTypeView;
    private View etVideoMonitoringView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * inflated into its window. Otherwise the first lookup throws.
     */
    public MaintainCarActivity_ViewBinding(MaintainCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup runs in the order written. If any id is missing or has the wrong type, the
     * exception stops the constructor partway. Fields and listeners set before that point stay in
     * place, and no binding object is returned that could unbind them.
     */
    public MaintainCarActivity_ViewBinding(final MaintainCarActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for every view that needs both a field and a listener.
        // Each value is copied into its own View field before the variable is overwritten.
        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent.
        // The text names both the field and the handler because this one view feeds both.
        view = Utils.findRequiredView(source, R.id.et_host_number, "field 'etHostNumber' and method 'onViewClicked'");
        // castView checks the view against EditText and throws with the field description if the
        // layout declares a different type. The view is not looked up a second time.
        target.etHostNumber = Utils.castView(view, R.id.et_host_number, "field 'etHostNumber'", EditText.class);
        // This reference is kept only so unbind() can remove the listener set on the next line.
        this.etHostNumberView = view;
        // The anonymous listener captures the final target parameter and passes the clicked view
        // itself. onViewClicked can then tell the sixteen sources apart by the view it receives.
        // The listener holds a strong reference to the activity until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_plate_number, "field 'etPlateNumber' and method 'onViewClicked'");
        target.etPlateNumber = Utils.castView(view, R.id.et_plate_number, "field 'etPlateNumber'", EditText.class);
        this.etPlateNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. No listener is
        // attached, so no View reference is kept here for unbind().
        target.etFacilityType = Utils.findRequiredViewAsType(source, R.id.et_facility_type, "field 'etFacilityType'", TextView.class);
        target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
        target.etAffiliatedCompany = Utils.findRequiredViewAsType(source, R.id.et_affiliated_company, "field 'etAffiliatedCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_sim, "field 'etSim' and method 'onViewClicked'");
        target.etSim = Utils.castView(view, R.id.et_sim, "field 'etSim'", EditText.class);
        this.etSimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etRealSim = Utils.findRequiredViewAsType(source, R.id.et_real_sim, "field 'etRealSim'", EditText.class);
        // This is the AndroidX RecyclerView type. A view of the old support-library class would
        // fail the type check.
        target.rvVideoMonitoring = Utils.findRequiredViewAsType(source, R.id.rv_video_monitoring, "field 'rvVideoMonitoring'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_sim_iccid, "field 'etSimIccid' and method 'onViewClicked'");
        target.etSimIccid = Utils.castView(view, R.id.et_sim_iccid, "field 'etSimIccid'", EditText.class);
        this.etSimIccidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is cast to TextView instead of EditText. Any TextView subclass in the layout
        // passes the check.
        view = Utils.findRequiredView(source, R.id.et_oil_rod_info, "field 'etOilRodInfo' and method 'onViewClicked'");
        target.etOilRodInfo = Utils.castView(view, R.id.et_oil_rod_info, "field 'etOilRodInfo'", TextView.class);
        this.etOilRodInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is a click source cast to TextView, handled by the same shared onViewClicked
        // callback as the editable fields.
        view = Utils.findRequiredView(source, R.id.et_temperature_type, "field 'etTemperatureType' and method 'onViewClicked'");
        target.etTemperatureType = Utils.castView(view, R.id.et_temperature_type, "field 'etTemperatureType'", TextView.class);
        this.etTemperatureTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The type field is cast to TextView, while the matching number field below is cast to
        // EditText.
        view = Utils.findRequiredView(source, R.id.et_refrigerator_type, "field 'etRefrigeratorType' and method 'onViewClicked'");
        target.etRefrigeratorType = Utils.castView(view, R.id.et_refrigerator_type, "field 'etRefrigeratorType'", TextView.class);
        this.etRefrigeratorTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_refrigerator_number, "field 'etRefrigeratorNumber' and method 'onViewClicked'");
        target.etRefrigeratorNumber = Utils.castView(view, R.id.et_refrigerator_number, "field 'etRefrigeratorNumber'", EditText.class);
        this.etRefrigeratorNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is cast to TextView and bound with a click listener.
        view = Utils.findRequiredView(source, R.id.et_door_type, "field 'etDoorType' and method 'onViewClicked'");
        target.etDoorType = Utils.castView(view, R.id.et_door_type, "field 'etDoorType'", TextView.class);
        this.etDoorTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is cast to EditText like most of the click sources, but it still routes
        // through the shared handler.
        view = Utils.findRequiredView(source, R.id.et_power_type, "field 'etPowerType' and method 'onViewClicked'");
        target.etPowerType = Utils.castView(view, R.id.et_power_type, "field 'etPowerType'", EditText.class);
        this.etPowerTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The description string repeats the field name etDoorNumber exactly as the field is
        // declared.
        view = Utils.findRequiredView(source, R.id.et_door_number, "field 'etDoorNumber' and method 'onViewClicked'");
        target.etDoorNumber = Utils.castView(view, R.id.et_door_number, "field 'etDoorNumber'", EditText.class);
        this.etDoorNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The scroll container is bound as the AndroidX NestedScrollView, and no listener is
        // attached.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // The field name etTemperatureNumber is used as declared on the activity, and this string
        // must match it.
        view = Utils.findRequiredView(source, R.id.et_temperature_number, "field 'etTemperatureNumber' and method 'onViewClicked'");
        target.etTemperatureNumber = Utils.castView(view, R.id.et_temperature_number, "field 'etTemperatureNumber'", EditText.class);
        this.etTemperatureNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four step containers are plain field bindings. Switching between them is left to the
        // activity, which gets only these references here.
        target.llFirstStep = Utils.findRequiredViewAsType(source, R.id.ll_first_step, "field 'llFirstStep'", LinearLayout.class);
        target.llSecondStep = Utils.findRequiredViewAsType(source, R.id.ll_second_step, "field 'llSecondStep'", LinearLayout.class);
        target.llThirdStep = Utils.findRequiredViewAsType(source, R.id.ll_third_step, "field 'llThirdStep'", LinearLayout.class);
        target.llFourthStep = Utils.findRequiredViewAsType(source, R.id.ll_fourth_step, "field 'llFourthStep'", LinearLayout.class);
        // Both navigation buttons go to the same onViewClicked as the form fields. They are cast
        // to Button, so a different widget class under either id throws.
        view = Utils.findRequiredView(source, R.id.btn_previous_step, "field 'btnPreviousStep' and method 'onViewClicked'");
        target.btnPreviousStep = Utils.castView(view, R.id.btn_previous_step, "field 'btnPreviousStep'", Button.class);
        this.btnPreviousStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        this.btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is cast to EditText and bound to the shared click handler.
        view = Utils.findRequiredView(source, R.id.et_use_type, "field 'etUseType' and method 'onViewClicked'");
        target.etUseType = Utils.castView(view, R.id.et_use_type, "field 'etUseType'", EditText.class);
        this.etUseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here down to the next click source, views are only assigned to fields. Their state
        // is not observed by anything set up in this class.
        target.tvActiveSafetyType = Utils.findRequiredViewAsType(source, R.id.tv_active_safety_type, "field 'tvActiveSafetyType'", TextView.class);
        // The checkboxes are bound without change listeners, so their state is read from the
        // fields.
        target.cbUseHumidity = Utils.findRequiredViewAsType(source, R.id.cb_use_humidity, "field 'cbUseHumidity'", CheckBox.class);
        // The two radio buttons are bound as separate fields. Any grouping between them comes from
        // the layout, not from this class.
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
        // The counter labels are bound as plain TextViews. Nothing here ties them to the reason
        // and result inputs above.
        target.tvReasonCount = Utils.findRequiredViewAsType(source, R.id.tv_reason_count, "field 'tvReasonCount'", TextView.class);
        target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
        target.tvContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_contacts_info, "field 'tvContactsInfo'", TextView.class);
        target.tvContactsAddress = Utils.findRequiredViewAsType(source, R.id.tv_contacts_address, "field 'tvContactsAddress'", TextView.class);
        target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
        // A LinearLayout is bound as a plain field with no listener.
        target.llPeripheralInfo = Utils.findRequiredViewAsType(source, R.id.ll_peripheral_info, "field 'llPeripheralInfo'", LinearLayout.class);
        target.tvEngineerSign = Utils.findRequiredViewAsType(source, R.id.tv_engineer_sign, "field 'tvEngineerSign'", TextView.class);
        target.tvReasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_reason_info, "field 'tvReasonInfo'", TextView.class);
        target.tvResultInfo = Utils.findRequiredViewAsType(source, R.id.tv_result_info, "field 'tvResultInfo'", TextView.class);
        // This is the last view that gets a listener. It is bound after the plain summary fields,
        // so a missing id higher up stops the constructor before this point.
        view = Utils.findRequiredView(source, R.id.et_video_monitoring, "field 'etVideoMonitoring' and method 'onViewClicked'");
        // This view is cast to TextView, so any TextView subclass under this id is accepted.
        target.etVideoMonitoring = Utils.castView(view, R.id.et_video_monitoring, "field 'etVideoMonitoring'", TextView.class);
        this.etVideoMonitoringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The status checkboxes are plain field bindings. Each id must resolve to a CheckBox or
        // the cast throws.
        target.cbStartUpStatus = Utils.findRequiredViewAsType(source, R.id.cb_startup_status, "field 'cbStartUpStatus'", CheckBox.class);
        target.cbLightStatus = Utils.findRequiredViewAsType(source, R.id.cb_light_status, "field 'cbLightStatus'", CheckBox.class);
        target.cbHornStatus = Utils.findRequiredViewAsType(source, R.id.cb_horn_status, "field 'cbHornStatus'", CheckBox.class);
        target.cbCenterControlStatus = Utils.findRequiredViewAsType(source, R.id.cb_center_control_status, "field 'cbCenterControlStatus'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the activity's own fields are still
        // reachable for nulling below.
        MaintainCarActivity target = this.target;
        // A null target means unbind() already ran. For example, a second call after onDestroy
        // fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a call that throws partway through still
        // counts as unbound.
        this.target = null;

        // Every field the constructor assigned is set back to null, in the same order. Activity
        // code that touches a view after unbinding will get a NullPointerException instead of a
        // stale view.
        target.etHostNumber = null;
        target.etPlateNumber = null;
        target.etFacilityType = null;
        target.etMileage = null;
        target.etAffiliatedCompany = null;
        target.etSim = null;
        target.etRealSim = null;
        target.rvVideoMonitoring = null;
        target.etSimIccid = null;
        target.etOilRodInfo = null;
        target.etTemperatureType = null;
        target.etRefrigeratorType = null;
        target.etRefrigeratorNumber = null;
        target.etDoorType = null;
        target.etPowerType = null;
        target.etDoorNumber = null;
        target.nestedScrollView = null;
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
        target.etReason = null;
        target.etResult = null;
        target.tvReasonCount = null;
        target.tvResultCount = null;
        target.tvCompanyName = null;
        target.tvAppointmentDate = null;
        target.tvContactsInfo = null;
        target.tvContactsAddress = null;
        target.tvBaseInfo = null;
        target.llPeripheralInfo = null;
        target.tvEngineerSign = null;
        target.tvReasonInfo = null;
        target.tvResultInfo = null;
        target.etVideoMonitoring = null;
        target.cbStartUpStatus = null;
        target.cbLightStatus = null;
        target.cbHornStatus = null;
        target.cbCenterControlStatus = null;

        // Listeners are removed only after the fields are cleared. Dropping each anonymous
        // listener also drops its captured reference to the activity. These calls assume the
        // constructor finished, because every stored view is dereferenced without a null check.
        etHostNumberView.setOnClickListener(null);
        // Clearing the stored reference means this binding no longer keeps the view alive.
        etHostNumberView = null;
        etPlateNumberView.setOnClickListener(null);
        etPlateNumberView = null;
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
        etPowerTypeView.setOnClickListener(null);
        etPowerTypeView = null;
        etDoorNumberView.setOnClickListener(null);
        etDoorNumberView = null;
        etTemperatureNumberView.setOnClickListener(null);
        etTemperatureNumberView = null;
        // The navigation buttons are detached the same way as the form fields. After this, clicks
        // on them no longer reach onViewClicked.
        btnPreviousStepView.setOnClickListener(null);
        btnPreviousStepView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
        etUseTypeView.setOnClickListener(null);
        etUseTypeView = null;
        // This is the last stored view. Once it is cleared, the binding holds no views, no
        // listeners and no activity.
        etVideoMonitoringView.setOnClickListener(null);
        etVideoMonitoringView = null;
    }
}
