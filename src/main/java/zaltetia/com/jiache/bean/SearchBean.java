/*
 * Carries a vehicle search result. Unlike the String msg of the other response beans, msg here is
 * an object holding the total count and a list of per-vehicle rows. Each row flattens a vehicle's
 * status, sensor readings and installed-device types into String fields, plus a list of video
 * monitor configurations. Readings such as temperatures, oil volumes and counts arrive as Strings,
 * so callers parse them before doing arithmetic.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.util.List;

public class SearchBean extends BaseData {

    public MsgDTO msg;


    public static class MsgDTO {

        /**
         * 车的总数量
         */
        public String total;
        public List<RowsDTO> rows;

        /**
         * A non-static inner class of MsgDTO even though the static RowsDTO lists it, so creating
         * one in code needs a MsgDTO instance.
         */
        public class VideoMonitorConfig {

            public Long id;//主键

            public Long vehicleId;//车辆id

            public String type;//摄像头类型

            public Integer thoroughfare;//车辆过道

            public Integer install;//安装位置 io设备 1操作室、2车厢

            /*
             * 安装位置
             */
            public String installPosition;
        }

        public static class RowsDTO {

            /**
             * ACC点火状态 0是没点火，1是点火
             */
            public String accStatus;
            public String addDate;

            /**
             * Boxed Integer, so it may be null, and unboxing a null throws NullPointerException.
             */
            public Integer videoMonitoring;

            public List<VideoMonitorConfig>videoConfigs;//视频监控配置


            /**
             * 视频监控 下的总数量
             */
            public String cameraNum;

            public String cameraType;
            public String cameraTypeCode;
            /**
             * 客户名称
             */
            public String companyName;
            /**
             * GPSno
             */
            public String gpsNo;
            public String oilVolume1;
            public String oilVolume2;

            public String simNo;
            public String realSimNo;


            //温度
            public String temperature1;
            public String temperature2;
            public String temperature3;
            public String temperature4;

            //温追类型
            public String tempType;
            public String tempTypeCode;

            public String magnetic1Status;
            public String magnetic2Status;
            public String magnetic3Status;

            public String refrigeratorNum;
            public String refrigeratorType;
            public String refrigeratorTypeCode;
            public String refrigeratorStatus;

            public String vehicleId;//车辆ID

            public String vehicleNo;

            //随车型号
            public String cypoleType;
            public String cypoleTypeCode;
            //随车型号数量
            public String cypoleNum;

            public String doorcontactType;
            public String doorcontactTypeCode;
            public String doorcontactNum;

        }
    }
}
