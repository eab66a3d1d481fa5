/*
 * Single-order response; data holds one OrderDetailInfo, and the bean is Serializable.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.io.Serializable;

public class OrderDetailBean extends BaseData implements Serializable {

    /**
     * msg : 操作成功
     * code : 200
     */

    public String msg;
    public OrderDetailInfo data;

}
