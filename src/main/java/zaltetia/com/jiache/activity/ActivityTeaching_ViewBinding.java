/*
 * Connects the four menu views of ActivityTeaching to its onClick method and later disconnects
 * them. The constructor looks up each view by id in the given root, keeps a reference to it, and
 * installs a listener that passes the tapped view to target.onClick, which switches on the view's
 * id. unbind reverses all of this and may run only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityTeaching_ViewBinding implements Unbinder {
    private ActivityTeaching target;

    private View tvInstallOnBoardVideoView;
    private View tvEngineerAdditionalVehicleMaintenanceView;
    private View tvVideoOfEngineersLoadingNewCarsView;
    private View tvJieyiInstallationStandardView;

    public ActivityTeaching_ViewBinding(ActivityTeaching target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityTeaching_ViewBinding(final ActivityTeaching target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks this id, naming the bound method in the message,
        // instead of leaving a null view to fail later.
        view = Utils.findRequiredView(source, R.id.tv_install_on_board_video, "method 'onClick'");
        tvInstallOnBoardVideoView = view;
        // The debouncing listener ignores a further click until the previous one has been handled
        // on the main thread, so a fast double tap does not start the same page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_engineer_additional_vehicle_maintenance, "method 'onClick'");
        tvEngineerAdditionalVehicleMaintenanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_of_engineers_loading_new_cars, "method 'onClick'");
        tvVideoOfEngineersLoadingNewCarsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jieyi_installation_standard, "method 'onClick'");
        tvJieyiInstallationStandardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is cleared just below, a second call fails fast here instead of touching
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Removing each listener drops its reference to the activity, and nulling the fields lets
        // the views be collected.
        tvInstallOnBoardVideoView.setOnClickListener(null);
        tvInstallOnBoardVideoView = null;
        tvEngineerAdditionalVehicleMaintenanceView.setOnClickListener(null);
        tvEngineerAdditionalVehicleMaintenanceView = null;
        tvVideoOfEngineersLoadingNewCarsView.setOnClickListener(null);
        tvVideoOfEngineersLoadingNewCarsView = null;
        tvJieyiInstallationStandardView.setOnClickListener(null);
        tvJieyiInstallationStandardView = null;

    }
}
