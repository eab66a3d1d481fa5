package zaltetia.com.jiache.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Keeps the application context in a static field so the preference helpers work from anywhere,
 * including before the first activity exists.
 */
public class BaseApplication extends Application {
    private static final String PREF_NAME = "jiache";
    protected static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    private static SharedPreferences getPreferences() {
        return sContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * The returned set must not be modified; callers copy it.
     */
    public static Set<String> get(String key, Set<String> defValue) {
        return getPreferences().getStringSet(key, defValue);
    }

    public static void set(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, Set<String> value) {
        getPreferences().edit().putStringSet(key, value).apply();
    }
}
