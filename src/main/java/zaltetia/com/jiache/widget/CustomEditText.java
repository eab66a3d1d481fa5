/*
 * EditText capped at 900 characters that draws a "count/limit" counter in the hint colour near its
 * bottom-right corner. The view's width and height are captured once at the first global layout.
 * They feed onDraw, which places the counter, and onTextChanged rebuilds the counter text and asks
 * for a redraw. Back key releases are caught before the input method consumes them and are passed
 * to an optional listener.
 */
package zaltetia.com.jiache.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import zaltetia.com.jiache.R;

public class CustomEditText extends EditText {
    // 长度
    private int numLength = 900;
    // 显示的文本
    private String numStr = "0    /" + numLength;
    // 字体大小
    private int numSize = 24;
    // 画笔
    private Paint mPaint;
    // 高宽
    private int editWidth, editHeight;

    // 获取EditText
    private EditText edit = this;
    /**
     * Text bounds of the counter, measured once in the constructor from the initial string and not
     * re-measured when the counter text changes.
     */
    private Rect mBound;
    /**
     * Typed with TextEditTextView's listener interface, so one implementation can serve both
     * views.
     */
    public TextEditTextView.OnKeyDownListener mOnKeyDown;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Uses the same numLength as the counter's denominator, so the shown count can never
        // exceed the limit.
        setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(
                        numLength) });

        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(
                R.color.text_hint_color));
        mPaint.setTextSize(numSize);
        mBound = new Rect();
        // Width and height here decide the counter's offset from the right and bottom edges in
        // onDraw.
        mPaint.getTextBounds(numStr, 0, numStr.length(), mBound);
        // 获取view宽高
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // getWidth and getHeight are 0 before layout, so the size is read on the first layout pass
        // and the listener removes itself to run only once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取View
                edit.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                // 获取Edittext宽高
                editWidth = edit.getWidth();
                editHeight = edit.getHeight();

            }
        });
    }

    // 重新绘制文字内容
    @Override
    protected void onDraw(Canvas canvas) {
        // 重新绘制背景
        super.onDraw(canvas);
        // x is the view width minus the text width, so the text ends at the right edge. y is the
        // baseline, set one text height above the bottom.
        canvas.drawText(numStr,
                //在新的距离上绘制字符串
                editWidth - mBound.width(),
                editHeight - mBound.height() , mPaint);

    }

    // 文字改变
    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int before, int count) {
        // 重新获取一次高度
        editHeight = getHeight();
        // 显示的文字
        numStr = text.length() + "/" + numLength;
        // 重新绘制View
        postInvalidate();
        // postInvalidate queues a redraw from any thread, and invalidate redraws directly when
        // already on the UI thread.
        invalidate();
    }

    public void setEditHint(String hint) {
        edit.setHint(hint);
        // A new hint can change the measured size, so a layout pass is requested.
        this.requestLayout();

    }
    /**
     * Runs before the IME takes Back, which parent views never see. Calls the listener set
     * through setOnKeyDownListener, if any. Returning false lets Back keep propagating.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        //发现EditText的父控件获取不到按键事件，所以找到EditText中去实现了。
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //调用接口中的按键事件方法，在实现接口方法的地方重写
            if (mOnKeyDown != null) mOnKeyDown.onKeyDown();
            //交给父类处理后返回false，让事件继续传递
            super.onKeyPreIme(keyCode,event);
            // Returning false after notifying lets the Back event go on to the input method and
            // the window.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * 设置按键事件
     *
     * @param onKeyDown 返回键抬起时的回调
     */
    public void setOnKeyDownListener(TextEditTextView.OnKeyDownListener onKeyDown) {
        // Passing null removes the callback, and Back is then only forwarded.
        mOnKeyDown = onKeyDown;
    }
    public interface OnKeyDownListener{
        void onKeyDown();
    }

}
