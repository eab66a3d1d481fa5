/*
 * Binds the activity's views by resource id and sends every click on the commit button and the ten
 * LinearLayout rows to the activity's one onViewClicked handler. Unlike the rectification screen,
 * the commit button is stored on the activity as a MaterialButton field and is bound before every
 * other view. The constructor does all the work in one pass. unbind clears every activity field
 * and detaches every listener, and it throws if called after the bindings are already cleared.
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

import com.google.android.material.button.MaterialButton;

public class ExtraCarUploadImagesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. A null value means unbind has already run, and a further call throws.
   */
  private ExtraCarUploadImagesActivity target;

  /**
   * The commit view is kept separately from target.btnCommit so unbind can detach its listener
   * after the activity field has been nulled.
   */
  private View btnCommitView;

  /**
   * Clickable row views, each stored only so unbind can remove its listener. Each is set in the
   * constructor and cleared in unbind.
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
   * Uses the window's decor view as the search root, so setContentView must have run first or the
   * required lookups throw.
   */
  public ExtraCarUploadImagesActivity_ViewBinding(ExtraCarUploadImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. source is the root searched for
   * every id.
   */
  public ExtraCarUploadImagesActivity_ViewBinding(final ExtraCarUploadImagesActivity target,
      View source) {
    this.target = target;

    // Temporary that holds each clickable view while it is cast, stored and given its listener.
    View view;
    // The error text names both the field and the method, because this view is assigned to
    // btnCommit and also gets a click listener. Lookup throws if btn_commit is missing.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    // castView throws if the view with this id is not a MaterialButton, so the layout must use
    // that type for btn_commit.
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", MaterialButton.class);
    btnCommitView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // dispatching, across the button and all rows, so a quick double tap commits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The shared handler receives the clicked View and has to branch on its id to tell commit
        // from the row clicks.
        target.onViewClicked(p0);
      }
    });
    // Each RecyclerView must exist under source with this id and type, or an exception names the
    // field in its message.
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
    // The same find, cast, store and listen sequence repeats for each of the ten rows. All of them
    // send clicks to onViewClicked with the clicked row as its argument.
    view = Utils.findRequiredView(source, R.id.ll_slxsz, "field 'llSlxsz' and method 'onViewClicked'");
    target.llSlxsz = Utils.castView(view, R.id.ll_slxsz, "field 'llSlxsz'", LinearLayout.class);
    llSlxszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The RelativeLayout containers are plain references with no listeners, so unbind only nulls
    // them.
    target.rlTemperaturePosition = Utils.findRequiredViewAsType(source, R.id.rl_temperature_position, "field 'rlTemperaturePosition'", RelativeLayout.class);
    target.rlDrivingLicense = Utils.findRequiredViewAsType(source, R.id.rl_driving_license, "field 'rlDrivingLicense'", RelativeLayout.class);
    target.rlCameraLocation = Utils.findRequiredViewAsType(source, R.id.rl_camera_location, "field 'rlCameraLocation'", RelativeLayout.class);
    target.rlGateMagnetism = Utils.findRequiredViewAsType(source, R.id.rl_gate_magnetism, "field 'rlGateMagnetism'", RelativeLayout.class);
    target.rlOilRod = Utils.findRequiredViewAsType(source, R.id.rl_oil_rod, "field 'rlOilRod'", RelativeLayout.class);
    target.rlAdas = Utils.findRequiredViewAsType(source, R.id.rl_adas, "field 'rlAdas'", RelativeLayout.class);
    target.rlDsm = Utils.findRequiredViewAsType(source, R.id.rl_dsm, "field 'rlDsm'", RelativeLayout.class);
    target.rlBsd = Utils.findRequiredViewAsType(source, R.id.rl_bsd, "field 'rlBsd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below after this.target
    // is set to null.
    ExtraCarUploadImagesActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // btnCommit is cleared along with the other fields. Activity code that touches any of these
    // fields after unbind gets null.
    target.btnCommit = null;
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

    // Detaching each listener removes the captured reference to the activity held by the view. The
    // stored View is then dropped, so the binding holds nothing afterward.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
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
  }
}
