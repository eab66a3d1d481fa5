/*
 * Shared constants for the WeChat app id and list paging.
 */
package zaltetia.com.jiache.base;

public class Const {

    // 微信appid
    public static final String WEIXINKEY = "YOUR_WECHAT_APP_ID";
    // 请求时，每页展示多少条数据
    public static final int PAGE_SIZE = 10;
    // 页面索引
    public static final int PAGE_NUMBER = 0;
}
