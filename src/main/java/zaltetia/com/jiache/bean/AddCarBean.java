/*
 * Response model whose token and msg fields mirror the server reply.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

public class AddCarBean extends BaseData {

    /**
     * token : 1
     * msg : 操作成功
     */

    public int token;
    public String msg;
}
