/*
 * Model of a response whose msg key holds one vehicle's configuration record rather than a text
 * message. Nearly all values arrive as strings, numeric ones included, so callers parse them where
 * they need numbers.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

public class CarInfo extends BaseData {

    /**
     * msg : {"vehicleId":"1769","vehicleNo":"","vehicleType":"1","vehicleAscription":"918","cargoPlatform":"日照","gpsUnit":"26675678","serviceEndTime":"","hardwareVersion":"A520F00-A","gpsId":"E20-261687","humFlag":"1","cameraNum":"1","cameraType":"Y1","tempNum":"4","tempType":"2","refrigeratorNum":"2","refrigeratorType":"3","oilConsumption":"23","mile":"122345","oilboxHeight":"122","oilboxWidth":"123","oilboxLength":"123","oilboxVolume":"12","oilboxHeight2":"11","oilboxWidth2":"22","oilboxLength2":"33","oilboxVolume2":"12","doorcontactNum":"2","doorcontactType":"1","mag1Flag":"1","mag2Flag":"1","mag3Flag":"1","refrigerator1Flag":"1","refrigerator2Flag":"1","tmp1Adjust":"3","tmp2Adjust":"-4","tmp3Adjust":"0","tmp4Adjust":"0","cypoleNum":"2","cypoleType":"2","cypoleHeight":"2","cypoleHeight2":"3","realSimNo":"","oldGpsUnit":"26675678","oldMile":122345,"erpOrderNo":"114863","logisticId":0,"logisticName":"","simNo":""}
     */

    public MsgBean msg;

    /**
     * Field names follow the response keys; gpsType has no counterpart in the sample and stays
     * null when that key is missing.
     */
    public static class MsgBean {


        public String vehicleId;
        public String vehicleNo;
        public String vehicleType;
        public String vehicleAscription;
        public String cargoPlatform;
        public String gpsUnit;
        public String serviceEndTime;
        public String hardwareVersion;
        public String gpsId;
        public String gpsType;
        public String humFlag;
        public String cameraNum;
        public String cameraType;
        public String tempNum;
        public String tempType;
        public String refrigeratorNum;
        public String refrigeratorType;
        public String oilConsumption;
        /**
         * mile is text while oldMile below is a number, so the same kind of reading comes in two
         * forms, such as "122345" and 122345.
         */
        public String mile;
        public String oilboxHeight;
        public String oilboxWidth;
        public String oilboxLength;
        /**
         * Two sets of oil box dimensions and volume; the fields suffixed 2 hold the second set.
         */
        public String oilboxVolume;
        public String oilboxHeight2;
        public String oilboxWidth2;
        public String oilboxLength2;
        public String oilboxVolume2;
        public String doorcontactNum;
        public String doorcontactType;
        public String mag1Flag;
        public String mag2Flag;
        public String mag3Flag;
        public String refrigerator1Flag;
        public String refrigerator2Flag;
        /**
         * Adjust values may be negative, such as "-4", and are still strings.
         */
        public String tmp1Adjust;
        public String tmp2Adjust;
        public String tmp3Adjust;
        public String tmp4Adjust;
        public String cypoleNum;
        public String cypoleType;
        public String cypoleHeight;
        public String cypoleHeight2;
        public String realSimNo;
        public String oldGpsUnit;
        /**
         * A double, so a missing key leaves 0.0 instead of null.
         */
        public double oldMile;
        public String erpOrderNo;
        /**
         * An int, so a missing key reads as 0, the same as the sample value, and absence cannot be
         * told apart from 0.
         */
        public int logisticId;
        public String logisticName;
        public String simNo;
    }
}
