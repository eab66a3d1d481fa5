/*
 * Connects a SearchCarActivity to its layout. Each bound field of the activity is looked up by id
 * under a root view and assigned. Five of those views get click listeners that all forward to the
 * activity's single onViewClicked(View), which must tell them apart by id. The five clickable
 * views are also held here so unbind() can later detach their listeners. unbind() leaves the
 * activity's view fields null and may run only once; a second call throws.
 */
package zaltetia.com.jiache.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value here is how a repeated unbind is detected.
     */
    private SearchCarActivity target;
    /**
     * Held only so unbind() can remove this view's click listener; the other four click fields
     * below do the same for their views.
     */
    private View carnumberClickView;
    private View simClickView;
    private View gpsidClickView;
    private View searchClickView;
    private View clearClickView;

    public SearchCarActivity_ViewBinding(SearchCarActivity target) {
        // Uses the window's decor view as the search root, so every id below must be found
        // somewhere in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCarActivity_ViewBinding(final SearchCarActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is missing, so a layout without this view
        // fails here instead of leaving a null field; the description string only feeds that error
        // message.
        view = Utils.findRequiredView(source, R.id.search_tv_carnumber, "field 'mSearchTvCarnumber' and method 'onViewClicked'");
        target.mSearchTvCarnumber = Utils.castView(view, R.id.search_tv_carnumber, "field 'mSearchTvCarnumber'", TextView.class);
        carnumberClickView = view;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row containers are bound as fields only; no listener is attached to them here.
        target.mSearchLlCarnumber = Utils.findRequiredViewAsType(source, R.id.search_ll_carnumber, "field 'mSearchLlCarnumber'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_tv_sim, "field 'mSearchTvSim' and method 'onViewClicked'");
        target.mSearchTvSim = Utils.castView(view, R.id.search_tv_sim, "field 'mSearchTvSim'", TextView.class);
        simClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchLlSim = Utils.findRequiredViewAsType(source, R.id.search_ll_sim, "field 'mSearchLlSim'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_tv_gpsid, "field 'mSearchTvGpsid' and method 'onViewClicked'");
        target.mSearchTvGpsid = Utils.castView(view, R.id.search_tv_gpsid, "field 'mSearchTvGpsid'", TextView.class);
        gpsidClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchLlGpsid = Utils.findRequiredViewAsType(source, R.id.search_ll_gpsid, "field 'mSearchLlGpsid'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_iv_search, "field 'mSearchIvSearch' and method 'onViewClicked'");
        target.mSearchIvSearch = Utils.castView(view, R.id.search_iv_search, "field 'mSearchIvSearch'", ImageView.class);
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clear view is the fifth and last one wired to onViewClicked; the views bound after
        // it get no listener.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
        target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        clearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
        target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
        target.mSearchEtContent = Utils.findRequiredViewAsType(source, R.id.search_et_content, "field 'mSearchEtContent'", EditText.class);
    }

    @Override
    public void unbind() {
        SearchCarActivity target = this.target;
        // Copying the field to a local and nulling it before anything else makes a second unbind()
        // fail fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchTvCarnumber = null;
        target.mSearchLlCarnumber = null;
        target.mSearchTvSim = null;
        target.mSearchLlSim = null;
        target.mSearchTvGpsid = null;
        target.mSearchLlGpsid = null;
        target.mSearchIvSearch = null;
        target.mTvClear = null;
        target.mRvSearchHistory = null;
        target.mSearchRv = null;
        target.mSearchEtContent = null;

        // Detaching each listener drops the anonymous listeners' reference to the activity, so
        // views that outlive the activity do not keep it reachable.
        carnumberClickView.setOnClickListener(null);
        carnumberClickView = null;
        simClickView.setOnClickListener(null);
        simClickView = null;
        gpsidClickView.setOnClickListener(null);
        gpsidClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        clearClickView.setOnClickListener(null);
        clearClickView = null;
    }
}
