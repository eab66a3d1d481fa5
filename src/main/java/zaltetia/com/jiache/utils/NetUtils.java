/*
 * Two lookups that fall back instead of throwing: a timestamp with its seconds dropped, and the
 * app's own version name or an empty string.
 */
package zaltetia.com.jiache.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NetUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" -> "yyyy-MM-dd HH:mm"; anything else comes back unchanged.
     */
    public static String DateFotmatChange(String date) {
        try {
            // Formatters are built on each call; text after the seconds is ignored because
            // DateFormat.parse needs only a leading match.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
