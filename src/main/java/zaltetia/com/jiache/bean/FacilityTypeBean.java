/*
 * Model of the msg key: a list of dictionary entries, each with dicType, id and text strings.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class FacilityTypeBean extends BaseData {

    /**
     * msg : [{"dicType":"850","id":"5440","text":"万能充电"},{"dicType":"850","id":"5441","text":"G7"},{"dicType":"850","id":"5442","text":"壳牌"},{"dicType":"850","id":"5443","text":"特斯拉"},{"dicType":"850","id":"5409","text":"奥迪"},{"dicType":"850","id":"5444","text":"德莱斯"},{"dicType":"850","id":"5463","text":"深圳特斯拉"},{"dicType":"850","id":"5462","text":"特斯拉老板"},{"dicType":"850","id":"5474","text":"建设"},{"dicType":"850","id":"5465","text":"电动车"},{"dicType":"850","id":"5602","text":"222"},{"dicType":"850","id":"5603","text":"4565"},{"dicType":"850","id":"5591","text":"向前冲"},{"dicType":"850","id":"5583","text":"远程充交流充"},{"dicType":"850","id":"5578","text":"微型充"},{"dicType":"850","id":"5562","text":"大司"},{"dicType":"850","id":"5563","text":"中石"},{"dicType":"850","id":"5551","text":"爱充"},{"dicType":"850","id":"5552","text":"有道"},{"dicType":"850","id":"5515","text":"威士特"},{"dicType":"850","id":"5517","text":"12D樱花妮"},{"dicType":"850","id":"5518","text":"百度"},{"dicType":"850","id":"5527","text":"科斯特"},{"dicType":"850","id":"8017","text":"国充"},{"dicType":"850","id":"5685","text":"充电停车服务"},{"dicType":"850","id":"5687","text":"3431"},{"dicType":"850","id":"5688","text":"面对面发"},{"dicType":"850","id":"5689","text":"要水电费"}]
     */

    public List<FacilityInfo> msg;

    /**
     * Serializable, unlike the outer bean, so a single entry can be passed on its own; all three
     * of its fields are strings, numeric ids included.
     */
    public static class FacilityInfo implements Serializable {
        /**
         * dicType : 850
         * id : 5440
         * text : 万能充电
         */

        public String dicType;
        public String id;
        public String text;

        /**
         * The only constructor takes all three values, so the class has no no-arg constructor and
         * every entry built in code must supply each field.
         */
        public FacilityInfo(String dicType, String id, String text) {
            this.dicType = dicType;
            this.id = id;
            this.text = text;
        }
    }
}
