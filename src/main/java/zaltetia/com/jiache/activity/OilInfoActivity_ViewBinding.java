/*
 * Connects an OilInfoActivity to its layout. The two-argument constructor looks up each required
 * view by id and stores it in the activity's fields. It also routes clicks on the rod-type field,
 * the rod-number field and the save button to the activity's single onViewClicked handler. The
 * one-argument constructor searches the activity window's decor view. The three clickable views
 * are also kept here so unbind can detach their listeners, and unbind may run only once, after
 * which the activity's view fields are null.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OilInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared, which is what makes a
   * second unbind call throw.
   */
  private OilInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * next two fields.
   */
  private View etOilRodTypeView;

  private View etOilRodNumberView;

  private View btnSaveView;

  public OilInfoActivity_ViewBinding(OilInfoActivity target) {
    // Uses the whole window content as the search root, so every id below must be present
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public OilInfoActivity_ViewBinding(final OilInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without this view stops binding here rather than leaving a null field on the activity.
    view = Utils.findRequiredView(source, R.id.et_oil_rod_type, "field 'etOilRodType' and method 'onViewClicked'");
    target.etOilRodType = Utils.castView(view, R.id.et_oil_rod_type, "field 'etOilRodType'", EditText.class);
    etOilRodTypeView = view;
    // The listener hands each click to doClick, which passes the clicked view on so onViewClicked
    // can tell the three clickable sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_oil_rod_number, "field 'etOilRodNumber' and method 'onViewClicked'");
    target.etOilRodNumber = Utils.castView(view, R.id.et_oil_rod_number, "field 'etOilRodNumber'", EditText.class);
    etOilRodNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs and layouts only need a typed reference, so each is looked up and cast in one
    // step, without a click listener.
    target.etPresetOilWear = Utils.findRequiredViewAsType(source, R.id.et_preset_oil_wear, "field 'etPresetOilWear'", EditText.class);
    target.etTankBulkOne = Utils.findRequiredViewAsType(source, R.id.et_tank_bulk_one, "field 'etTankBulkOne'", EditText.class);
    target.etTankHeightOne = Utils.findRequiredViewAsType(source, R.id.et_tank_height_one, "field 'etTankHeightOne'", EditText.class);
    target.etTankWidthOne = Utils.findRequiredViewAsType(source, R.id.et_tank_width_one, "field 'etTankWidthOne'", EditText.class);
    target.etTankLengthOne = Utils.findRequiredViewAsType(source, R.id.et_tank_length_one, "field 'etTankLengthOne'", EditText.class);
    target.etOilRodHeightTwo = Utils.findRequiredViewAsType(source, R.id.et_oil_rod_height_two, "field 'etOilRodHeightTwo'", EditText.class);
    target.etTankBulkTwo = Utils.findRequiredViewAsType(source, R.id.et_tank_bulk_two, "field 'etTankBulkTwo'", EditText.class);
    target.etTankHeightTwo = Utils.findRequiredViewAsType(source, R.id.et_tank_height_two, "field 'etTankHeightTwo'", EditText.class);
    target.etTankWidthTwo = Utils.findRequiredViewAsType(source, R.id.et_tank_width_two, "field 'etTankWidthTwo'", EditText.class);
    target.etTankLengthTwo = Utils.findRequiredViewAsType(source, R.id.et_tank_length_two, "field 'etTankLengthTwo'", EditText.class);
    target.etOilRodHeightOne = Utils.findRequiredViewAsType(source, R.id.et_oil_rod_height_one, "field 'etOilRodHeightOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOilRodInfoOne = Utils.findRequiredViewAsType(source, R.id.ll_oil_rod_info_one, "field 'llOilRodInfoOne'", LinearLayout.class);
    target.llOilRodInfoTwo = Utils.findRequiredViewAsType(source, R.id.ll_oil_rod_info_two, "field 'llOilRodInfoTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the activity's references can still be
    // reset below.
    OilInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOilRodType = null;
    target.etOilRodNumber = null;
    target.etPresetOilWear = null;
    target.etTankBulkOne = null;
    target.etTankHeightOne = null;
    target.etTankWidthOne = null;
    target.etTankLengthOne = null;
    target.etOilRodHeightTwo = null;
    target.etTankBulkTwo = null;
    target.etTankHeightTwo = null;
    target.etTankWidthTwo = null;
    target.etTankLengthTwo = null;
    target.etOilRodHeightOne = null;
    target.btnSave = null;
    target.llOilRodInfoOne = null;
    target.llOilRodInfoTwo = null;

    // Each anonymous listener holds the activity, so removing the listeners stops a view that is
    // kept elsewhere from also keeping the activity reachable.
    etOilRodTypeView.setOnClickListener(null);
    etOilRodTypeView = null;
    etOilRodNumberView.setOnClickListener(null);
    etOilRodNumberView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
