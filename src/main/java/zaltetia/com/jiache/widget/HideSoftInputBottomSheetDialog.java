/*
 * Bottom-sheet dialog that hides the soft keyboard each time it is dismissed, using the window
 * token of its own decor view.
 */
package zaltetia.com.jiache.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class HideSoftInputBottomSheetDialog extends BottomSheetDialog {

    public HideSoftInputBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    // 关闭前先隐藏软键盘
    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs before super.dismiss, while the dialog window and its token still exist.
        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
        super.dismiss();
    }

}
