/*
 * Paged list of materials: data carries the page counts and rows with model, name, type, price and
 * unit. The class does not extend BaseData and declares its own code field.
 */
package zaltetia.com.jiache.bean;

import java.util.List;

public class MaterialBean {

    /**
     * msg : 操作成功
     * code : 200
     * data : {"totalPage":12,"pageSize":10,"total":120,"rows":[{"modelId":50,"specs":"l","model":"堡盟GLV20C120Z","materielName":"带线智能手持终端","materielType":"原材料","sellingPrice":"100000","id":50,"status":0,"unit":"个","updateName":null,"updateDate":"2020-10-10"}],"currentPage":1}
     */

    public String msg;
    public String code;
    /**
     * Null when data is missing.
     */
    public DataDTO data;

    public static class DataDTO {
        /**
         * totalPage : 12
         * pageSize : 10
         * total : 120
         * rows : [{"modelId":50,"specs":"l","model":"堡盟GLV20C120Z","materielName":"带线智能手持终端","materielType":"原材料","sellingPrice":"100000","id":50,"status":0,"unit":"个","updateName":null,"updateDate":"2020-10-10"}]
         * currentPage : 1
         */

        public Integer totalPage;
        /**
         * The counts are Integer, so missing values are null; in the sample, total 120 with
         * pageSize 10 gives totalPage 12.
         */
        public Integer pageSize;
        public Integer total;
        public Integer currentPage;
        public List<RowsDTO> rows;

        public static class RowsDTO {
            /**
             * modelId : 50
             * specs : l
             * model : 堡盟GLV20C120Z
             * materielName : 带线智能手持终端
             * materielType : 原材料
             * sellingPrice : 100000
             * id : 50
             * status : 0
             * unit : 个
             * updateName : null
             * updateDate : 2020-10-10
             */

            public Integer modelId;
            public String specs;
            public String model;
            public String materielName;
            public String materielType;
            /**
             * The price is text, such as "100000", and must be parsed before arithmetic.
             */
            public String sellingPrice;
            public Integer id;
            public Integer status;
            public String unit;
            /**
             * Typed as Object because the sample only shows null for this key.
             */
            public Object updateName;
            public String updateDate;
        }
    }
}
