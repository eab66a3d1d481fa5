// Stand-in for com.contrarywind.view.WheelView (ContraryWind wheelview, not served by Maven Central).
// Own code written from the app's callers: a vertical roll of the adapter's items; the one in the
// middle row is the current item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;

/** Drag or fling rolls the items; a tap above or below the middle row rolls the tapped item into it. */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private WheelAdapter adapter;
    private boolean cyclic;
    private int visibleCount = 5;
    // How far the wheel has rolled from item 0, in pixels; item i sits in the middle row at i * itemHeight.
    private float scroll;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Keeps a bottom sheet from taking the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                rollTo(scroll + dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Rolls as far as a decelerating fling of this speed would travel.
                scroller.fling(0, 0, 0, (int) -vy, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                rollTo(scroll + scroller.getFinalY());
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                rollTo(scroll + Math.round((e.getY() - getHeight() / 2f) / itemHeight) * itemHeight);
                return true;
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rollTo(scroll);
    }

    public void setItemsVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroll = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        return count == 0 ? 0 : Math.floorMod(Math.round(scroll / itemHeight), count);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void rollTo(float to) {
        scroll = cyclic ? to : Math.max(0, Math.min(to, (count() - 1) * itemHeight));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Settles on the nearest whole item.
            rollTo(Math.round(scroll / itemHeight) * itemHeight);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (visibleCount * itemHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float middle = getHeight() / 2f;
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, paint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, paint);
        if (count == 0) return;
        int current = Math.round(scroll / itemHeight);
        int first = (int) Math.floor(scroll / itemHeight) - visibleCount / 2 - 1;
        for (int i = first; i <= first + visibleCount + 2; i++) {
            if (!cyclic && (i < 0 || i >= count)) continue;
            float y = middle + i * itemHeight - scroll;
            paint.setColor(i == current ? 0xFF212121 : 0xFFA0A0A0);
            canvas.drawText(String.valueOf(adapter.getItem(Math.floorMod(i, count))), getWidth() / 2f,
                    y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
