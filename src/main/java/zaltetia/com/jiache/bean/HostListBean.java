/*
 * Model of a device list: data holds the host entries and msg the result text.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.util.List;

public class HostListBean extends BaseData {

    /**
     * msg : 操作成功
     * code : 200
     * data : [{"createDate":"2020-11-23 16:06:48","createId":242,"delFlag":"0","deviceId":"0ab313e7d145468982aa0ecc32d87906","deviceModel":"011","deviceNo":"kx-202009271-0007","deviceSpecsId":6054,"deviceType":4057,"id":"8","modelName":"011","name":"主机1","supplier":1}]
     */

    public String msg;
    public List<HostBean> data;

    /**
     * An inner, non-static class, so each HostBean holds a reference to the outer bean. The sample
     * keys createDate, createId and delFlag have no field here and are dropped.
     */
    public  class HostBean {
        /**
         * createDate : 2020-11-23 16:06:48
         * createId : 242
         * delFlag : 0
         * deviceId : 0ab313e7d145468982aa0ecc32d87906
         * deviceModel : 011
         * deviceNo : kx-202009271-0007
         * deviceSpecsId : 6054
         * deviceType : 4057
         * id : 8
         * modelName : 011
         * name : 主机1
         * supplier : 1
         */

        public String deviceId;
        public String deviceModel;
        public String deviceNo;
        /**
         * deviceSpecsId and deviceType appear as numbers in the sample but are read into strings.
         */
        public String deviceSpecsId;
        public String deviceType;
        public String id;
        public String modelName;
        public String name;
        /**
         * Integer, so a missing supplier stays null rather than 0.
         */
        public Integer supplier;
    }
}
