/*
 * EditText that calls a listener when Back is released before the input method handles it, then
 * still lets the event propagate.
 */
package zaltetia.com.jiache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class TextEditTextView extends EditText {

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Must be set before Back is released, because the handler calls it without a null check.
     */
    public OnKeyDownListener mOnKeyDown;
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        //发现EditText的父控件获取不到按键事件，所以找到EditText中去实现了。
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //调用接口中的按键事件方法，在实现接口方法的地方重写
            mOnKeyDown.onKeyDown();
            //交给父类处理后返回false，让事件继续传递
            super.onKeyPreIme(keyCode,event);
            // Returning false after the callback keeps Back flowing to the input method and the
            // window.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * 设置按键事件
     *
     * @param onKeyDown 返回键抬起时的回调
     */
    public void setOnKeyDownListener(OnKeyDownListener onKeyDown) {
        mOnKeyDown = onKeyDown;
    }
    /**
     * Also used as the listener type by CustomEditText.
     */
    public interface OnKeyDownListener{
        void onKeyDown();
    }

}
