/*
 * A finger-drawing view: touches build Path objects in a stroke list that onDraw and getBitmap
 * both paint with one shared paint, while a second list holds undone strokes for redo. A down
 * event starts a path and adds it to the list at once, so later move and up events extend a path
 * that is already on screen.
 */
package zaltetia.com.jiache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Signature pad: each touch stroke is kept as a Path. undo() removes the last stroke, redo() puts
 * back the last removed one; a new stroke drops the removed ones.
 */
public class HandwritingBoardView extends View {
    private final List<Path> strokes = new ArrayList<>();
    private final List<Path> undone = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path current;

    public HandwritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 5 dp, so 15 px at density 3.
        paint.setStrokeWidth(5 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction is not masked, so multi-touch pointer events fall to the default case and are
        // refused.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                // A lone tap still leaves a dot.
                current.lineTo(x + 0.1f, y);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                current.lineTo(x, y);
                break;
            default:
                return false;
        }
        invalidate();
        // Claiming the down event is what keeps move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 撤销最后一笔
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            // Both lists act as stacks: two undos remove the last two strokes, and two redos
            // restore them in their drawn order.
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    /**
     * 恢复最近撤销的一笔
     */
    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /**
     * @return the strokes on white at the view's size, or null when nothing is drawn
     */
    public Bitmap getBitmap() {
        // Null marks an empty pad, including one where every stroke was undone.
        if (strokes.isEmpty()) {
            return null;
        }
        // Uses the laid-out size, which is 0 before layout, and createBitmap refuses a zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap starts transparent, so white is filled before the strokes.
        canvas.drawColor(Color.WHITE);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }
}
