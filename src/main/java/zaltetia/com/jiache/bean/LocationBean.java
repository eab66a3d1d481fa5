/*
 * Gson model of a vehicle location response: msg holds an address string and a v object with
 * position, status values, temperatures, speed and oil readings. Every field carries an
 * @SerializedName equal to its own name, so a Java field can be renamed without changing the key
 * it reads.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import com.google.gson.annotations.SerializedName;

public class LocationBean extends BaseData {

    /**
     * Null if the response has no msg object.
     */
    @SerializedName("msg")
    public MsgDTO msg;

    public static class MsgDTO {
        /**
         * The vehicle snapshot; it is null when v is missing, so check it before reading its
         * fields.
         */
        @SerializedName("v")
        public VDTO v;
        @SerializedName("address")
        public String address;

        public static class VDTO {
            /**
             * The ids are Integer, so absent values are null rather than 0.
             */
            @SerializedName("vehicleId")
            public Integer vehicleId;
            @SerializedName("areaId")
            public Integer areaId;
            @SerializedName("vehicleNo")
            public String vehicleNo;
            @SerializedName("dengdaNo")
            public String dengdaNo;
            /**
             * Coordinates arrive as strings and must be parsed to numbers before any map or
             * distance use.
             */
            @SerializedName("longitude")
            public String longitude;
            @SerializedName("latitude")
            public String latitude;
            /**
             * Status values are kept as the raw strings sent in the response; their codes are not
             * interpreted here.
             */
            @SerializedName("stopAccopenStatus")
            public String stopAccopenStatus;
            @SerializedName("accStatus")
            public String accStatus;
            @SerializedName("collisionStatus")
            public String collisionStatus;
            @SerializedName("turnStatus")
            public String turnStatus;
            /**
             * Four temperature channels, each held as a string.
             */
            @SerializedName("temperature1")
            public String temperature1;
            @SerializedName("temperature2")
            public String temperature2;
            @SerializedName("temperature3")
            public String temperature3;
            @SerializedName("temperature4")
            public String temperature4;
            @SerializedName("robwarningStatus")
            public String robwarningStatus;
            @SerializedName("gpspowerStatus")
            public String gpspowerStatus;
            @SerializedName("gpsantennaStatus")
            public String gpsantennaStatus;
            @SerializedName("oillineStatus")
            public String oillineStatus;
            @SerializedName("magnetic1Status")
            public String magnetic1Status;
            @SerializedName("magnetic2Status")
            public String magnetic2Status;
            @SerializedName("magnetic3Status")
            public String magnetic3Status;
            @SerializedName("refrigerator1Status")
            public String refrigerator1Status;
            @SerializedName("refrigerator2Status")
            public String refrigerator2Status;
            @SerializedName("overspeedwarningStatus")
            public String overspeedwarningStatus;
            @SerializedName("outareawarningStatus")
            public String outareawarningStatus;
            @SerializedName("enterareawarningStatus")
            public String enterareawarningStatus;
            /**
             * Integer, unlike the string status fields, so it is null when absent.
             */
            @SerializedName("collisEventType")
            public Integer collisEventType;
            /**
             * Speed stays text, as does gpsTime below; convert them before arithmetic or time
             * comparisons.
             */
            @SerializedName("speed")
            public String speed;
            @SerializedName("point")
            public String point;
            @SerializedName("driverName")
            public String driverName;
            @SerializedName("gpslocateStatus")
            public String gpslocateStatus;
            @SerializedName("oilAlarmStatus")
            public String oilAlarmStatus;
            @SerializedName("overstopwarningStatus")
            public String overstopwarningStatus;
            @SerializedName("pretendip")
            public String pretendip;
            @SerializedName("gpsTime")
            public String gpsTime;
            @SerializedName("vehicleType")
            public String vehicleType;
            @SerializedName("area")
            public String area;
            @SerializedName("messageContent")
            public String messageContent;
            @SerializedName("roadName")
            public String roadName;
            /**
             * Two oil volume readings; oilVolume2 holds the second one.
             */
            @SerializedName("oilVolume")
            public String oilVolume;
            @SerializedName("oilVolume2")
            public String oilVolume2;
        }
    }
}
