package zaltetia.com.jiache.utils;

import android.content.Context;

public class UiUtil {

    /**
     * The system status bar height in pixels, or 0 if absent.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
