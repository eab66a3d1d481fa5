/*
 * Static factories that return preconfigured AlertDialog builders, so callers can add settings
 * before calling create() or show(). Nearly every overload funnels into a fuller one, which fills
 * in the 确定/取消 button texts, a fixed cancelable flag or null listeners, and then calls getDialog
 * for the themed builder. The one exception is getProgressAlertDialog, which builds its own view,
 * shows the dialog at once and returns the live dialog rather than a builder. The class holds no
 * state, so every call starts a fresh dialog.
 */
package zaltetia.com.jiache.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import zaltetia.com.jiache.R;

/**
 * Dialog辅助类
 */
public final class DialogHelper {

    /**
     * Every builder factory starts here, so each one gets the R.style.dialog theme; changing the
     * style changes all of them except the progress dialog.
     */
    public static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context, R.style.dialog);
    }

    /**
     * The touchable flag goes to setCancelable, so it governs back-key cancel as well as outside
     * touches. The positive button has a null listener, so it only dismisses the dialog.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message, boolean touchable) {
        return getDialog(context)
                .setCancelable(touchable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message) {
        return getMessageDialog(context, title, message, true);
    }

    /**
     * Delegates with an empty title and cancelable set to true.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return getMessageDialog(context, "", message, true);
    }

    /**
     * Same as the four-argument form with touchable true, except the button text is chosen by the
     * caller.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message, String btnText) {
        return getDialog(context)
                .setCancelable(true)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnText, null);
    }

    /**
     * Hosts any caller view. setCancelable is never called here, so the builder's default cancel
     * behaviour applies, and 取消 only dismisses.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, View view,
                                                       DialogInterface.OnClickListener listener) {
        return getDialog(context)
                .setTitle(title).setView(view)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null);
    }

    /**
     * Full form that the overloads below delegate to; a null listener makes its button a plain
     * dismiss.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String btnOK, String btnCancel, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listenerOK, DialogInterface.OnClickListener listenerCancel) {
        return getDialog(context)
                .setCancelable(canceledOnTouchOutside)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOK, listenerOK)
                .setNegativeButton(btnCancel, listenerCancel);
    }


    /**
     * Builds directly rather than delegating: it has no title and no setCancelable call, unlike
     * the other message-only overloads.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener listenerOK, DialogInterface.OnClickListener listenerCancel) {
        return getDialog(context)
                .setMessage(message)
                .setPositiveButton("确定", listenerOK)
                .setNegativeButton("取消", listenerCancel);
    }


    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String btnOK, String btnCancel, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, title, message, btnOK, btnCancel, canceledOnTouchOutside, listener, null);
    }

    /**
     * Fixes cancelable to true and leaves the cancel button without a listener.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String btnOK, String btnCancel, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, title, message, btnOK, btnCancel, true, listener, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String btnOK, String btnCancel, boolean canceledOnTouchOutside) {
        return getConfirmDialog(context, title, message, btnOK, btnCancel, canceledOnTouchOutside, null, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, String btnOK, String btnCancel, boolean canceledOnTouchOutside) {
        return getConfirmDialog(context, "", message, btnOK, btnCancel, canceledOnTouchOutside, null, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, boolean canceledOnTouchOutside) {
        return getConfirmDialog(context, title, message, "确定", "取消", canceledOnTouchOutside, null, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, "", message, "确定", "取消", canceledOnTouchOutside, listener, null);
    }

    /**
     * Goes through the six-argument overload, so this dialog is cancelable, while the
     * four-argument overload with canceledOnTouchOutside lets the caller decide.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, "", message, "确定", "取消", listener);
    }

    /**
     * Passes false, so the dialog can't be cancelled. Both listeners are null, so either button
     * only closes it, and the caller cannot tell which one was pressed.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message) {
        return getConfirmDialog(context, title, message, "确定", "取消", false, null, null);
    }

    /**
     * The listener receives the tapped index. Tapping an item in a single-choice list does not
     * dismiss an AlertDialog, so the listener must dismiss it if the choice should close the
     * dialog. defaultChoice is the preselected index.
     */
    public static AlertDialog.Builder getSingleChoiceDialog(Context context, String title,String[] items,int defaultChoice,  DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder =  getDialog(context)
        .setSingleChoiceItems(items, defaultChoice, listener);
        // TextUtils.isEmpty treats both null and an empty string as empty, so in either case no
        // title is set.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setNegativeButton("取消", null);
        return builder;
    }

    /**
     * The caller's AppCompatEditText becomes the dialog content, and the listeners read its text
     * when a button is pressed. Because the view is attached to the dialog, the same EditText
     * instance can't be passed to a second dialog while it is still attached to the first.
     */
    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText editText, String btnOK, String btnCancel, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listenerOK, DialogInterface.OnClickListener listenerCancel) {
        return getDialog(context)
                .setCancelable(canceledOnTouchOutside)
                .setTitle(title).setView(editText)
                .setPositiveButton(btnOK, listenerOK)
                .setNegativeButton(btnCancel, listenerCancel);
    }

    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText editText, String btnOK, String btnCancel, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        return getInputDialog(context, title, editText, btnOK, btnCancel, canceledOnTouchOutside, listener, null);
    }

    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText editText, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        return getInputDialog(context, title, editText, "确定", "取消", canceledOnTouchOutside, listener, null);
    }

    /**
     * Only the OK text is customisable here; the cancel text is fixed to 取消.
     */
    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText editText, String btnOK, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listenerOK, DialogInterface.OnClickListener listenerCancel) {
        return getInputDialog(context, title, editText, btnOK, "取消", canceledOnTouchOutside, listenerOK, listenerCancel);
    }

    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText editText, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listenerOK, DialogInterface.OnClickListener listenerCancel) {
        return getInputDialog(context, title, editText, "确定", "取消", canceledOnTouchOutside, listenerOK, listenerCancel);
    }


    /**
     * Builds a horizontal row with a spinning ProgressBar and the title text, creates the dialog
     * and shows it before returning. The caller owns the live dialog and must dismiss it. Padding
     * values are raw pixels.
     */
    public static AlertDialog getProgressAlertDialog(Context context, String title) {
        LinearLayout linearLayout = new LinearLayout(context);   //加载progressBar和textView的布局
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(30, 30, 30, 30);
        linearLayout.setGravity(Gravity.CENTER);
        // The progress bar below reuses this same params object, which is why a fresh one is made
        // for the TextView further down.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);      //加载对话框的宽高的布局
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        ProgressBar progressBar = new ProgressBar(context);   //加载进度条
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(layoutParams);

        // A separate instance, so changes to the text's params don't alter the layout or progress
        // bar sharing the first one.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);   //加栽text的布局宽高
        layoutParams.gravity = Gravity.CENTER;

        TextView textView = new TextView(context);
        textView.setText(title);  //设置text布局
        textView.setTextColor(Color.parseColor("#000000"));
        // The single-argument setTextSize is in sp, so the text scales with the user's font
        // setting.
        textView.setTextSize(20);
        textView.setLayoutParams(layoutParams);

        linearLayout.addView(progressBar);
        linearLayout.addView(textView);   //将progressBar和textView加载linearLayout中

        // A plain builder rather than getDialog, so this dialog does not use the R.style.dialog
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);  //创建对话框
        builder.setCancelable(true);
        builder.setView(linearLayout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The window is sized after show(), so the wrap-content width and height apply to the
        // window as it is shown, which shrinks the dialog to fit its row.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
            layoutParam.copyFrom(dialog.getWindow().getAttributes());
            layoutParam.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParam);
        }
        // setCancelable(true) above still lets the back key cancel; this only stops outside
        // touches from closing the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Tapping a plain list item calls the listener with its index and closes the dialog. The
     * positive button has no listener and only closes it.
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String title, String[] items, String btnOk, DialogInterface.OnClickListener listener) {
        return getDialog(context).setTitle(title).setItems(items, listener).setPositiveButton(btnOk, null);
    }

    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, String btnOk, DialogInterface.OnClickListener listener) {
        return getDialog(context).setItems(items, listener).setPositiveButton(btnOk, null);
    }

    /**
     * Shows the given view with a button that calls listener and closes the dialog.
     */
    public static AlertDialog.Builder getSelectDialog(Context context, View view, String btnOk, DialogInterface.OnClickListener listener) {
        return getDialog(context).setView(view).setPositiveButton(btnOk, listener);
    }

}
