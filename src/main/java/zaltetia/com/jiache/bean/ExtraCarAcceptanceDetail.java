/*
 * Response whose data reuses OrderDetailInfo.CarsListBean, so any change to that nested type also
 * changes this model. It is Serializable, so it can be passed where Java serialization is
 * required.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.io.Serializable;

public class ExtraCarAcceptanceDetail extends BaseData  implements Serializable {


    /**
     * msg : 操作成功
     * data : {"acceptanceDate":"","acceptanceFile":"","acceptanceOpinion":"","acceptancePerson":"","acceptanceResult":"","appendList":[{"appendFile":""}],"confirm":1,"createDate":"2020-10-20 20:51:18","createId":1256,"delFlag":"0","extraId":"2","id":88,"revision":0,"timeCost":null,"updateDate":"2020-10-20 20:51:18","updateId":null,"vendorId":102,"vendorName":""}
     */

    public String msg;
    public OrderDetailInfo.CarsListBean data;

}
