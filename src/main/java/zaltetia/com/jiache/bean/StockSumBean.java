/*
 * Holds stock summaries as a plain list under data. Each entry is a key with material entries
 * carrying available, returned, stock and in-use quantities.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class StockSumBean extends BaseData implements Serializable {

    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String key;
        public List<InfoEntitiesBean> infoEntities;

        public static class InfoEntitiesBean implements Serializable {

            public int baseId;
            public int id;
            /**
             * Object here while the group key above is a String, so reading it as text needs a
             * type check or cast.
             */
            public Object key;
            public int materialId;
            public int materialModel;
            public String materialName; //型号
            public int materialSpec;
            public int materialType;
            public int materialUnit;
            public String modelName;
            /**
             * All quantities are primitive ints, so a missing one reads 0.
             */
            public int quantityAvailable;  //可用数量
            public int quantityReturned; //退货数量
            public int quantityStock; //库存数量
            public Object sort;
            public String specName;  //规格
            public String typeName;  //类型
            public String unitName; //单位
            public int usageAmount; //在用数量
        }
    }
}
