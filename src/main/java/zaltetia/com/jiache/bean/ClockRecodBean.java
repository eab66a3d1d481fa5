package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

/**
 * Attendance record response with start and end times, files, remarks, coordinates and location
 * status codes.
 */
public class ClockRecodBean extends BaseData{

    /**
     * msg : 操作成功
     */

    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * address : null
         * appointment : 是
         * beginDate : null
         * beginHourMinute : null
         * createId : 278
         * createTime : 2021-06-10 00:37:20
         * endAddress :
         * endDate : null
         * endFile :
         * endFilePath : 测试位置
         * endHourMinute : 16:26:03
         * endLat :
         * endLon :
         * endRemark : 测试位置
         * endStatus : 1
         * endTime : 2021-06-10 16:26:04
         * engineer : 开发测试17
         * file : null
         * id : 5228
         * lat : null
         * lon : null
         * objectNo : 22
         * remark : null
         * reserveAddr : null
         * reserveLat : null
         * reserveLon : null
         * reserveTime : 2021-06-10 00:00:10
         * startAddress :
         * startFile :
         * startFilePath : 测试位置
         * startLat :
         * startLon :
         * startRemark : 测试位置
         * startStatus : 1
         * startTime : 2021-06-10 09:09:37
         * status : null
         * type : null
         * typeCode : null
         */

        public Object address;
        public String appointment;
        /**
         * The Object fields were null in samples. Gson fills them with whatever JSON type arrives,
         * so check the type before casting.
         */
        public Object beginDate;
        public String beginHourMinute;
        /**
         * createId and id are ints and read as 0 when the key is missing.
         */
        public int createId;
        public String createTime;
        public String endAddress;
        public Object endDate;
        public String endFile;
        public String endFilePath;
        public String endHourMinute;
        /**
         * End coordinates are strings and are empty in samples, so check them before parsing.
         */
        public String endLat;
        public String endLon;
        public String endRemark;
        // 外勤退勤位置状态 0-异常 1-正常 2-缺失 3-超范围
        public int endStatus;
        public String endTime;
        public String engineer;
        public Object file;
        public int id;
        public Object lat;
        public Object lon;
        public String objectNo;
        public Object remark;
        public Object reserveAddr;
        public Object reserveLat;
        public Object reserveLon;
        /**
         * reserveTime holds a full date and time, while the hour-minute fields hold only a time,
         * as in 16:26:03.
         */
        public String reserveTime;
        public String startAddress;
        public String startFile;
        public String startFilePath;
        public String startLat;
        public String startLon;
        public String startRemark;
        // 外勤出勤位置状态 0-异常 1-正常 2-缺失
        public int startStatus;
        public String startTime;
        public Object status;
        public Object type;
        public Object typeCode;
    }
}
