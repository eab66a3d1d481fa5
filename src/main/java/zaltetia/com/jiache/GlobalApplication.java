/*
 * Static toast helpers that use the application context stored by BaseApplication. Resource ids
 * are turned into strings first, and all four public methods end in one private method that drops
 * empty text.
 */
package zaltetia.com.jiache;

import android.text.TextUtils;
import android.widget.Toast;

import zaltetia.com.jiache.base.BaseApplication;

/**
 * The application class named in the manifest. Its static toasts skip a null or empty message.
 */
public class GlobalApplication extends BaseApplication {

    public static GlobalApplication getInstance() {
        // Returns null if called before BaseApplication.onCreate has stored the context.
        return (GlobalApplication) sContext;
    }

    public static void showToast(int resId) {
        showToast(sContext.getString(resId));
    }

    public static void showToast(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    public static void showToastShort(int resId) {
        showToastShort(sContext.getString(resId));
    }

    public static void showToastShort(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    private static void toast(String message, int duration) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(sContext, message, duration).show();
        }
    }
}
