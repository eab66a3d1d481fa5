/*
 * RecyclerView that ignores the height limit from its parent and measures against a near-unbounded
 * height, so a list nested in a scrolling parent lays out all its items.
 */
package zaltetia.com.jiache.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomSpecRecyclerView extends RecyclerView {

    public CustomSpecRecyclerView(Context context) {
        this(context, null);
    }

    public CustomSpecRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpecRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 高度几乎不受限制，使列表内容完全展开
        int customHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits.
        // Integer.MAX_VALUE >> 2 is the largest such size.
        super.onMeasure(widthSpec, customHeightSpec);
    }
}
