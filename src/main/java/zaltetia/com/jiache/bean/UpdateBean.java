package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

public class UpdateBean extends BaseData {

    private String msg;
    public DataBean data;

    public static class DataBean {

        public String iosVersion;        //IOS版本号
        public String appName;             //程序名称
        public String anLink;             //安卓更新地址
        /**
         * An int, unlike the String iosVersion, so it compares numerically.
         */
        public int anVersion;           //安卓版本号
        public String anDescription;     //安卓更新信息
        /**
         * Boxed, so null when absent; test Integer.valueOf(1).equals(forcedUpdate) rather than
         * unboxing.
         */
        public Integer forcedUpdate;         //: 是否强制升级 0 否 1是
        public String iosDescription;    //ios 更新信息
        public Integer id; //主键
        public String anVersionName;   //安卓版本名称
    }
}
