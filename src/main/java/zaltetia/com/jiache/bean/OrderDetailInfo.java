/*
 * Holds one dispatched work order as a tree of plain public fields. Order-level data such as
 * customer, creator, coordinates, type and status sits on the outer class. Vehicle, repair,
 * material and part data sits in lists of nested beans. Every nested class is a non-static inner
 * class that implements Serializable, so each instance is tied to an enclosing instance of the
 * class that declares it. CarsListBean nests one level further, and a single picture type serves
 * its photo lists and its repair photos. There are no methods; code reads and writes the fields
 * directly.
 */
package zaltetia.com.jiache.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfo implements Serializable {

    /**
     * Primitive int, so an order whose position was never set reads 0, the same as the first
     * listed position.
     */
    public int point; //0左上 1中上 2右上 3左下 4中下 5右下

    public int pointPerson; //0主驾 1副驾
    public String contacts;

    public String address; //经纬度地址
    public String phone;
    public int relationId;
    public int createId;

    public String companyName; //客户名称

    public String createName; //创建者

    public int wxStatus; //默认0
    public String vehicleStart;
    public String id;
    /**
     * Kept as text in the noted pattern, so any date arithmetic needs a parse with that pattern
     * first.
     */
    public String createDate; //创建时间 format yyyy-MM-dd HH:mm:ss
    public int type; //0安装1拆除2绿牌转黄牌 3巡检
    /**
     * Both coordinates are primitive doubles, so a missing location reads 0.0 and cannot be told
     * apart from a real zero.
     */
    public double lon; //经度
    public double lat; //纬度
    public int status; //0未安排1已提交2已反馈
    public String distributeNo; //任务编号
    public String engineerName; //任务接收人
    public String partsNo;
    public boolean clock;
    public int isAll;
    public String companyId; //客户id
    public String appointmentAddress; //经纬度地址
    /**
     * A single audit record whose fields are all Object, unlike the String-typed
     * CarsListBean.AuditEntity used at vehicle level.
     */
    public AuditBean audit;
    public int engineerType;
    public String relationNo;
    public String appointmentDate;
    public String signatureStatus;
    public String customerSignature;
    public String remark;

    /**
     * Every list field starts null rather than empty until something assigns it, so check for null
     * before iterating.
     */
    public List<String> cooperation;
    public List<CarsListBean> carsList;
    public List<DistributeMaintainListBean> distributeMaintainList;
    public List<ModelListBean> modelList;
    public List<ClothesMaterielListBean> clothesMaterielList;
    /**
     * host and parts share HostOrPartsBean and differ only in which list holds the item.
     */
    public List<HostOrPartsBean> host;
    public List<HostOrPartsBean> parts;

    /**
     * Non-static inner class: code outside this class must create it through an existing
     * OrderDetailInfo, as in order.new AuditBean().
     */
    public class AuditBean implements Serializable {

        public Object auditId;
        public Object objectId;
        public Object id;
        public Object auditType;
        public Object auditName;
        public Object moduleFlag;
        public Object auditResult; //0待审核 1通过 2驳回
        public Object auditOpinion;
        public Object auditTime;
    }

    /**
     * One vehicle on the order, combining install settings, count and model fields, audit results,
     * a repair entry and many photo lists.
     */
    public class CarsListBean implements Serializable {

        public WxMaintainEntityBean wxMaintainEntity; //维修
        public Object distributeNo;
        public Object installationInfo;
        public Object cameraName;
        public String vehicleNo; //车牌号
        public String vehicleId; //车辆ID
        public String camera; //安装部位
        public String temperatureModel; //温追型号
        public String distributeId;
        public int cameraNum;
        public Object vehicleType;
        public Object refrigeratorTypeName;
        public String companyName; //企业名称
        public String realCard; //实卡
        public int simcard; //网卡运营商
        public String hostNo; //host桩号
        public Object brandModel;
        public Object isInstallTemp;
        public String usageStatus; //CSQ使用状态
        public Object modelName;
        public Object isInstallDoor;
        /**
         * audit holds one result, while auditEntity holds a list of the same AuditEntity type.
         */
        public AuditEntity audit;
        public List<AuditEntity> auditEntity; //审核实体
        public boolean display;
        /**
         * Every List field in this class except auditEntity holds WxExtraCarsPictureEntity, so one
         * picture shape serves all the photo lists.
         */
        public List<WxExtraCarsPictureEntity> cameras; //摄像照片
        public Object updateId;
        public String mile; //里程
        public Object updateDate;
        public int horn; //喇叭
        public Object createId;
        public String id;
        public Object magnetismName;
        public String refrigeratorType; //制冷剂型号
        public int central; //中控锁
        public int lighting; //小灯
        public Object isInstallOil;
        public String magnetism; //调度
        public int oilRodNum;
        public List<WxExtraCarsPictureEntity> driving; //驾驶证
        public int temperatureNum; //温追数量
        public String activeSafety;
        public Object carsDrivingEntity;
        public Object carsOilList;
        public int oil; //油路
        public Object isInstallCold;
        public String cargoPlatform; //货台型号
        public Object temperatureModelName;
        public Object isInstallWebcam;
        public int refrigeratorNum;
        public int magnetismNum;
        public int status;
        public List<WxExtraCarsPictureEntity> bsd;
        public String oilRodType; //随车型号
        public Object createDate;
        public List<WxExtraCarsPictureEntity> routing; //行驶路径
        public String isFreight; //是否运载冷
        public Object customerSignature;
        public List<WxExtraCarsPictureEntity> oilRod; //油杆
        public List<WxExtraCarsPictureEntity> adas;
        public String freight; //运载
        public List<WxExtraCarsPictureEntity> temperature; //温追
        public List<WxExtraCarsPictureEntity> dsm;
        public List<WxExtraCarsPictureEntity> door;
        public int humOrTem;
        public Object humidityNum;
        public int deviceType;
        public int companyId;
        public Object simcardName;
        public List<WxExtraCarsPictureEntity> host;

        /** 复位 */
        public Object oldGpsUnit;

        public Object oilRodTypeName;

        public Object engineerSignature;

        /**
         * Declared int here but String on OrderDetailInfo, so copying between the two needs a
         * conversion.
         */
        public int vehicleStart;

        /**
         * Nested inside CarsListBean, so its full name is OrderDetailInfo.CarsListBean.AuditEntity
         * and creating one needs a CarsListBean instance.
         */
        public class AuditEntity implements Serializable {
            public String id;
            public String auditId;
            public String objectId;
            public String auditType;
            public String auditName;
            public String moduleFlag;
            public String auditResult; //0待审核 1通过 2驳回
            public String auditOpinion;
            public String auditTime;
        }

        /**
         * A picture record carrying both picUrl and url; sort is a String, so sorting on it as
         * text puts "10" before "9".
         */
        public class WxExtraCarsPictureEntity implements Serializable {

            public String id;
            public String objectId;
            public String pass;
            public String picUrl;
            public String url;
            public String createId;
            public String createDate;
            public String sort;
            public int type;
        }

        /**
         * Repair entry for one vehicle; its three photo lists reuse WxExtraCarsPictureEntity.
         */
        public class WxMaintainEntityBean implements Serializable {

            public String maintainReasons; //维修原因
            public String maintainResults; //维修结果
            public int id;
            public int carsId;
            public List<WxExtraCarsPictureEntity> resultsList;//维修结果实体
            public List<WxExtraCarsPictureEntity> reasonsList; //维修原因实体
            public List<WxExtraCarsPictureEntity> replaceList; //更换照片实体
        }
    }

    /**
     * One repair item on the order; status is an int code, and maintenanceResult and
     * maintenanceReasons are left as Object.
     */
    public class DistributeMaintainListBean implements Serializable{

        public String deviceName; //型号名称
        public int faultType;
        public int distributeId;
        public Object distributePictureList;
        public String faultDesc; //描述
        public int id; //派发维修ID
        public int status; //0待检修 1已返修
        public String faultTypeName;
        public String deviceNo;
        public String vehicleNo; //车牌号
        public Object maintenanceResult;
        public Object maintenanceReasons;
        public int delFlag;
        public int maintainId; //维修表id
    }

    /**
     * ModelListBean, ClothesMaterielListBean and HostOrPartsBean declare the same fifteen fields
     * yet are distinct types, so an item from one list cannot go into another without copying each
     * field.
     */
    public class ModelListBean implements Serializable{

        public int installedNum;
        public int specsId;
        public int distributeId;
        /**
         * num, distributeNum and installedNum are separate counters; none is derived from another
         * in this class.
         */
        public int num; // 派发数量
        public int materielType; // 物料类型：0主机1视频配件
        public int modelId;
        public int materielId;
        public int id;
        public int distributeNum;
        public String modelName;
        public String materielName;
        public String materielTypeName;
        public String specsName;
        public String unit;
        public int newClothesId;

    }

    public class ClothesMaterielListBean implements Serializable{

        public int distributeId;
        public int materielType;
        public int id;
        public int modelId;
        public String modelName;
        public int materielId; // 物料ID
        public String materielName; // 物料ID描述
        public int newClothesId;

        public int num;
        public int distributeNum;
        public String materielTypeName;
        public String specsName;
        public String unit;
        public int specsId;
        public int installedNum;
    }

    public class HostOrPartsBean implements Serializable{

        public int distributeId;
        public int materielType;
        public int id;
        public int modelId;
        public String modelName;
        public int materielId; // 物料ID
        public String materielName; // 物料ID描述
        public int newClothesId;

        public int num;
        public int distributeNum;
        public String materielTypeName;
        public String specsName;
        public String unit;
        public int specsId;
        public int installedNum;
    }
}
