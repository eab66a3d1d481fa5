/*
 * Response carrying only the msg text of an operation's result.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

public class OrderBean extends BaseData {

    /**
     * msg : 遍历成功
     */

    public String msg;
}
