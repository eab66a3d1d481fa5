/*
 * List counterpart of OrderDetailBean: data holds many OrderDetailInfo records instead of one.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class IndexListBean extends BaseData implements Serializable {

    /**
     * msg : 操作成功
     * code : 200
     */

    public String msg;
    public List<OrderDetailInfo> data;

}
