/*
 * Holds one shared string constant for other code to read.
 */
package zaltetia.com.jiache.widget;

public class Consts {
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

}
