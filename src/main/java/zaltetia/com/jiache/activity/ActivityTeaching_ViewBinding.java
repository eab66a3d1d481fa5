package zaltetia.com.jiache.activity;

import android.view.View;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the four teaching entries to ActivityTeaching.onClick. The view fields are kept only so
 * unbind can detach their listeners.
 */
public class ActivityTeaching_ViewBinding implements Unbinder {
    private ActivityTeaching target;

    private View view7f0a03da;
    private View view7f0a03cf;
    private View view7f0a0411;
    private View view7f0a03db;

    public ActivityTeaching_ViewBinding(ActivityTeaching target) {
        // Binding against the decor view lets the lookups reach any view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityTeaching_ViewBinding(final ActivityTeaching target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so every id listed in
        // @OnClick must exist there.
        view = Utils.findRequiredView(source, R.id.tv_install_on_board_video, "method 'onClick'");
        view7f0a03da = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_engineer_additional_vehicle_maintenance, "method 'onClick'");
        view7f0a03cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_of_engineers_loading_new_cars, "method 'onClick'");
        view7f0a0411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jieyi_installation_standard, "method 'onClick'");
        view7f0a03db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target first is what makes a repeated call fail the check above.
        target = null;

        view7f0a03da.setOnClickListener(null);
        view7f0a03da = null;
        view7f0a03cf.setOnClickListener(null);
        view7f0a03cf = null;
        view7f0a0411.setOnClickListener(null);
        view7f0a0411 = null;
        view7f0a03db.setOnClickListener(null);
        view7f0a03db = null;

    }
}
