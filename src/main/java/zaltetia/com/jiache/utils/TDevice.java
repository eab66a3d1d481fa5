package zaltetia.com.jiache.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class TDevice {

    /**
     * A temperature with one decimal, e.g. "-18" -> "-18.0"; text that is not a number comes back
     * unchanged.
     */
    public static String formatTmp(String tmp) {
        try {
            return String.format(Locale.US, "%.1f", Double.parseDouble(tmp));
        } catch (NumberFormatException e) {
            return tmp;
        }
    }

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public static void invisibleKeyboard(Activity activity, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
