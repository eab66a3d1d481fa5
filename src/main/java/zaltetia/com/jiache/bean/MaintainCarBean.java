/*
 * Model of a response whose msg holds one vehicle's configuration as strings, similar to CarInfo's
 * record but with platform and serviceMonth keys. It adds fields for previous readings, video
 * configs and supplier, plus two values that default to -1. The first block of fields matches the
 * sample keys one for one.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.util.List;

public class MaintainCarBean extends BaseData {

    /**
     * msg : {"logisticId":"","logisticName":"","vehicleId":"1611","vehicleNo":"","vehicleType":"1","vehicleAscription":"0","platform":"","gpsUnit":"26715469","gpsId":"E30-95971216","gpsType":"0","simNo":"","realSimNo":"","tempType":"0","tempNum":"0","refrigeratorType":"0","refrigeratorNum":"0","cypoleType":"0","cypoleNum":"0","cypoleHeight":"0","cypoleHeight2":"0","doorcontactNum":"0","doorcontactType":"1","mile":"62660","serviceMonth":"","cargoPlatform":"嘟嘟送点","oilConsumption":"30","cameraType":"0","cameraNum":"0","humFlag":"0","mag1Flag":"0","mag2Flag":"0","mag3Flag":"0","refrigerator1Flag":"0","refrigerator2Flag":"0","tmp1Adjust":"0","tmp2Adjust":"0","tmp3Adjust":"0","tmp4Adjust":"0","oilboxHeight":"","oilboxWidth":"","oilboxLength":"","oilboxVolume":"","oilboxHeight2":"","oilboxWidth2":"","oilboxLength2":"","oilboxVolume2":"","gpsUnit ":"26715469"}
     */

    public MsgDTO msg;

    public static class MsgDTO {
        /**
         * logisticId :
         * logisticName :
         * vehicleId : 1611
         * vehicleNo :
         * vehicleType : 1
         * vehicleAscription : 0
         * platform :
         * gpsUnit : 26715469
         * gpsId : E30-95971216
         * gpsType : 0
         * simNo :
         * realSimNo :
         * tempType : 0
         * tempNum : 0
         * refrigeratorType : 0
         * refrigeratorNum : 0
         * cypoleType : 0
         * cypoleNum : 0
         * cypoleHeight : 0
         * cypoleHeight2 : 0
         * doorcontactNum : 0
         * doorcontactType : 1
         * mile : 62660
         * serviceMonth :
         * cargoPlatform : 嘟嘟送点
         * oilConsumption : 30
         * cameraType : 0
         * cameraNum : 0
         * humFlag : 0
         * mag1Flag : 0
         * mag2Flag : 0
         * mag3Flag : 0
         * refrigerator1Flag : 0
         * refrigerator2Flag : 0
         * tmp1Adjust : 0
         * tmp2Adjust : 0
         * tmp3Adjust : 0
         * tmp4Adjust : 0
         * oilboxHeight :
         * oilboxWidth :
         * oilboxLength :
         * oilboxVolume :
         * oilboxHeight2 :
         * oilboxWidth2 :
         * oilboxLength2 :
         * oilboxVolume2 :
         * gpsUnit  : 26715469
         */

        public String logisticId;
        public String logisticName;
        /**
         * Ids and readings are strings, numeric ones included, so callers parse them before
         * computing.
         */
        public String vehicleId;
        public String vehicleNo;
        public String vehicleType;
        public String vehicleAscription;
        public String platform;
        public String gpsUnit;
        public String gpsId;
        public String gpsType;
        public String simNo;
        public String realSimNo;
        public String tempType;
        public String tempNum;
        public String refrigeratorType;
        public String refrigeratorNum;
        public String cypoleType;
        public String cypoleNum;
        public String cypoleHeight;
        public String cypoleHeight2;
        public String doorcontactNum;
        public String doorcontactType;
        /**
         * mile is a string here, and so is oldMile below, whereas CarInfo keeps oldMile as a
         * double.
         */
        public String mile;
        public String serviceMonth;
        public String cargoPlatform;
        public String oilConsumption;
        public String cameraType;
        public String cameraNum;
        public String humFlag;
        public String mag1Flag;
        public String mag2Flag;
        public String mag3Flag;
        public String refrigerator1Flag;
        public String refrigerator2Flag;
        public String tmp1Adjust;
        public String tmp2Adjust;
        public String tmp3Adjust;
        public String tmp4Adjust;
        public String oilboxHeight;
        public String oilboxWidth;
        public String oilboxLength;
        public String oilboxVolume;
        public String oilboxHeight2;
        public String oilboxWidth2;
        public String oilboxLength2;
        public String oilboxVolume2;


        /**
         * Fields from here on are not in the sample; any that are absent from a response stay null
         * or keep their defaults.
         */
        public String oldMile;
        /**
         * The capitalised name CoType must match the key exactly as written.
         */
        public String CoType;
        public String oldGpsUnit;

        /**
         * Reuses the video config type nested in SearchBean; null when no configs are sent.
         */
        public List<SearchBean.MsgDTO.VideoMonitorConfig> videoConfigs;
        /**
         * An int, so a missing supplier reads as 0.
         */
        public int supplier;

        /**
         * Starts at -1, so when the bean is built through its no-arg constructor and the key is
         * absent, the value stays -1 and can be told apart from a real 0.
         */
        public int usageMode = -1;
        /**
         * Same -1 default as usageMode.
         */
        public int powerType = -1;
    }
}
