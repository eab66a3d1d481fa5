/*
 * Holds a page of stock detail grouped by key, where each group has stock and usage totals plus
 * the individual records behind them. Every level is a static nested class, so each can be built
 * without an outer instance.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class StockDetailBean extends BaseData implements Serializable {

    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {

        public int currentPage;
        public int pageSize;
        public int totalPage;
        public int totalRecord;
        public List<DataListBean> dataList;

        public static class DataListBean implements Serializable {

            public String key;
            /**
             * Group totals are stored as received; nothing here recomputes them from
             * recordEntities.
             */
            public int stockAmount;
            public int useAmount;
            public List<RecordEntitiesBean> recordEntities;

            public static class RecordEntitiesBean implements Serializable {

                public int usageAmount; //使用数量
                /**
                 * amount is text while usageAmount and quantityStock are ints, so summing amounts
                 * needs parsing first.
                 */
                public String amount; //出库
                public int baseId;
                public String createTime;
                public int id;
                public String linkNo;  //关联工单
                public int materialId;
                public int materialModel; //型号
                public String materialName; //派发工单 型号名称
                public int materialSpec;
                public int materialType; //物料类型 1主机 2
                public int materialUnit; //计量单位
                public String modelName;
                public String month;
                /**
                 * Object-typed, so its runtime type depends on how the response was parsed, and it
                 * may be null.
                 */
                public Object quantityReturned; //可退货数量
                public int quantityStock; //库存数量
                public Object queryDate;
                public String showTime;
                public String specName;  //规格型号
                public Object startTime;
                public Object endTime;
                public String typeName; //型号
                public String unitName; //单位
            }
        }
    }
}
