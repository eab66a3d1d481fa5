package zaltetia.com.jiache.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for photo lists inside scroll views. GridLayoutManager auto-measures, so with wrap_content
 * every row is measured and the grid shows in full.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
