/*
 * Holds one page of SIM card records: data carries the paging counters and rows, and each row
 * describes one card's numbers, carrier, data package and status. Row is a sibling of SimInfo
 * rather than nested in it, so the list element type is SimBean.Row.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class SimBean extends BaseData implements Serializable {

    public String msg;
    public SimInfo data;

    public class SimInfo implements Serializable {

        public int total;
        public int totalPage;
        public List<Row> rows;
        public int pageSize;
        public int currentPage;
    }

    public class Row implements Serializable {

        public Object delFlag;
        public String operator;  //运营商
        public Object stopTime;
        public String updateTime;
        public int updateId;
        public String updateName;
        public String id;
        public String dataPackage;  //流量
        public int status; //卡状态 0：使用，1：闲置
        public String cardNumber; // 尾号
        public String serialNumber; //  sim号
        public int createId;
        public String createTime;
        public String realNumber; //实卡卡号
        public String attribution;
        public Object flag;

    }
}
