/*
 * Looks up views in the activity's layout by resource id and assigns them to the activity's
 * fields. It also sends every click on the ten LinearLayout rows and the commit button to the
 * activity's single onViewClicked handler. The constructor performs every lookup and listener
 * registration in one pass. unbind undoes that work by nulling the activity's fields and detaching
 * each listener. It can succeed only once, because a second call finds target already null and
 * throws IllegalStateException.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtraCarRectificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private ExtraCarRectificationActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners later. Each is
   * assigned in the constructor and nulled in unbind.
   */
  private View llSlxszView;

  private View llSlzjView;

  private View llSlzxView;

  private View llSlwdView;

  private View llSlmcView;

  private View llSlygView;

  private View llSlzdaq1View;

  private View llSlzdaq2View;

  private View llSlzdaq3View;

  private View llSlsxtView;

  /**
   * This is the only reference to the commit button, because this binding gives the activity no
   * field for it; unbind needs it to detach the listener.
   */
  private View btnCommitView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set. If it is
   * not, the required lookups below throw because the ids cannot be found.
   */
  public ExtraCarRectificationActivity_ViewBinding(ExtraCarRectificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. target is final so the anonymous click listeners can capture it
   * and call back into the activity.
   */
  public ExtraCarRectificationActivity_ViewBinding(final ExtraCarRectificationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, holding it from lookup through the cast, the stored
    // reference and listener registration.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // RecyclerView. The quoted text only names the field in that error message.
    target.rvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.rv_driving_license, "field 'rvDrivingLicense'", RecyclerView.class);
    target.rvHostLocation = Utils.findRequiredViewAsType(source, R.id.rv_host_location, "field 'rvHostLocation'", RecyclerView.class);
    target.rvRoutingPosition = Utils.findRequiredViewAsType(source, R.id.rv_routing_position, "field 'rvRoutingPosition'", RecyclerView.class);
    target.rvTemperaturePosition = Utils.findRequiredViewAsType(source, R.id.rv_temperature_position, "field 'rvTemperaturePosition'", RecyclerView.class);
    target.rvGateMagnetism = Utils.findRequiredViewAsType(source, R.id.rv_gate_magnetism, "field 'rvGateMagnetism'", RecyclerView.class);
    target.rvOilRod = Utils.findRequiredViewAsType(source, R.id.rv_oil_rod, "field 'rvOilRod'", RecyclerView.class);
    target.rvAdas = Utils.findRequiredViewAsType(source, R.id.rv_adas, "field 'rvAdas'", RecyclerView.class);
    target.rvDsm = Utils.findRequiredViewAsType(source, R.id.rv_dsm, "field 'rvDsm'", RecyclerView.class);
    target.rvBsd = Utils.findRequiredViewAsType(source, R.id.rv_bsd, "field 'rvBsd'", RecyclerView.class);
    target.rvCameraLocation = Utils.findRequiredViewAsType(source, R.id.rv_camera_location, "field 'rvCameraLocation'", RecyclerView.class);
    // Clickable rows are first found as plain Views and then cast. This lets one object become
    // both the typed activity field and the holder of the listener.
    view = Utils.findRequiredView(source, R.id.ll_slxsz, "field 'llSlxsz' and method 'onViewClicked'");
    target.llSlxsz = Utils.castView(view, R.id.ll_slxsz, "field 'llSlxsz'", LinearLayout.class);
    llSlxszView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // finished dispatching. A quick double tap, or taps on two rows, therefore triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row and the commit button call this same handler. p0 is the clicked View, so
        // onViewClicked must tell the sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slzj, "field 'llSlzj' and method 'onViewClicked'");
    target.llSlzj = Utils.castView(view, R.id.ll_slzj, "field 'llSlzj'", LinearLayout.class);
    llSlzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slzx, "field 'llSlzx' and method 'onViewClicked'");
    target.llSlzx = Utils.castView(view, R.id.ll_slzx, "field 'llSlzx'", LinearLayout.class);
    llSlzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slwd, "field 'llSlwd' and method 'onViewClicked'");
    target.llSlwd = Utils.castView(view, R.id.ll_slwd, "field 'llSlwd'", LinearLayout.class);
    llSlwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slmc, "field 'llSlmc' and method 'onViewClicked'");
    target.llSlmc = Utils.castView(view, R.id.ll_slmc, "field 'llSlmc'", LinearLayout.class);
    llSlmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slyg, "field 'llSlyg' and method 'onViewClicked'");
    target.llSlyg = Utils.castView(view, R.id.ll_slyg, "field 'llSlyg'", LinearLayout.class);
    llSlygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slzdaq1, "field 'llSlzdaq1' and method 'onViewClicked'");
    target.llSlzdaq1 = Utils.castView(view, R.id.ll_slzdaq1, "field 'llSlzdaq1'", LinearLayout.class);
    llSlzdaq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slzdaq2, "field 'llSlzdaq2' and method 'onViewClicked'");
    target.llSlzdaq2 = Utils.castView(view, R.id.ll_slzdaq2, "field 'llSlzdaq2'", LinearLayout.class);
    llSlzdaq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slzdaq3, "field 'llSlzdaq3' and method 'onViewClicked'");
    target.llSlzdaq3 = Utils.castView(view, R.id.ll_slzdaq3, "field 'llSlzdaq3'", LinearLayout.class);
    llSlzdaq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slsxt, "field 'llSlsxt' and method 'onViewClicked'");
    target.llSlsxt = Utils.castView(view, R.id.ll_slsxt, "field 'llSlsxt'", LinearLayout.class);
    llSlsxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These RelativeLayout containers get references only and no listeners, so unbind has nothing
    // to detach for them.
    target.rlTemperaturePosition = Utils.findRequiredViewAsType(source, R.id.rl_temperature_position, "field 'rlTemperaturePosition'", RelativeLayout.class);
    target.rlDrivingLicense = Utils.findRequiredViewAsType(source, R.id.rl_driving_license, "field 'rlDrivingLicense'", RelativeLayout.class);
    target.rlCameraLocation = Utils.findRequiredViewAsType(source, R.id.rl_camera_location, "field 'rlCameraLocation'", RelativeLayout.class);
    target.rlGateMagnetism = Utils.findRequiredViewAsType(source, R.id.rl_gate_magnetism, "field 'rlGateMagnetism'", RelativeLayout.class);
    target.rlOilRod = Utils.findRequiredViewAsType(source, R.id.rl_oil_rod, "field 'rlOilRod'", RelativeLayout.class);
    target.rlAdas = Utils.findRequiredViewAsType(source, R.id.rl_adas, "field 'rlAdas'", RelativeLayout.class);
    target.rlDsm = Utils.findRequiredViewAsType(source, R.id.rl_dsm, "field 'rlDsm'", RelativeLayout.class);
    target.rlBsd = Utils.findRequiredViewAsType(source, R.id.rl_bsd, "field 'rlBsd'", RelativeLayout.class);
    // Only the click handler is bound for btn_commit, with no activity field. That is why the
    // error text names just the method and the view is kept only in btnCommitView.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing this.target marks the binding as cleared at
    // once, while still letting the rest of the method reach the activity's fields.
    ExtraCarRectificationActivity target = this.target;
    // Calling unbind a second time is an error and never silently does nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy. Any later
    // access to these fields from the activity gets null.
    target.rvDrivingLicense = null;
    target.rvHostLocation = null;
    target.rvRoutingPosition = null;
    target.rvTemperaturePosition = null;
    target.rvGateMagnetism = null;
    target.rvOilRod = null;
    target.rvAdas = null;
    target.rvDsm = null;
    target.rvBsd = null;
    target.rvCameraLocation = null;
    target.llSlxsz = null;
    target.llSlzj = null;
    target.llSlzx = null;
    target.llSlwd = null;
    target.llSlmc = null;
    target.llSlyg = null;
    target.llSlzdaq1 = null;
    target.llSlzdaq2 = null;
    target.llSlzdaq3 = null;
    target.llSlsxt = null;
    target.rlTemperaturePosition = null;
    target.rlDrivingLicense = null;
    target.rlCameraLocation = null;
    target.rlGateMagnetism = null;
    target.rlOilRod = null;
    target.rlAdas = null;
    target.rlDsm = null;
    target.rlBsd = null;

    // Each listener captures target, so detaching it removes the path from the view back to the
    // activity. The View reference is then dropped as well.
    llSlxszView.setOnClickListener(null);
    llSlxszView = null;
    llSlzjView.setOnClickListener(null);
    llSlzjView = null;
    llSlzxView.setOnClickListener(null);
    llSlzxView = null;
    llSlwdView.setOnClickListener(null);
    llSlwdView = null;
    llSlmcView.setOnClickListener(null);
    llSlmcView = null;
    llSlygView.setOnClickListener(null);
    llSlygView = null;
    llSlzdaq1View.setOnClickListener(null);
    llSlzdaq1View = null;
    llSlzdaq2View.setOnClickListener(null);
    llSlzdaq2View = null;
    llSlzdaq3View.setOnClickListener(null);
    llSlzdaq3View = null;
    llSlsxtView.setOnClickListener(null);
    llSlsxtView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
