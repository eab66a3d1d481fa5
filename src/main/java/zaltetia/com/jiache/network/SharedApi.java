/*
 * Declares the backend calls as Retrofit methods that return RxJava Observables;
 * MyRetrofit.createService turns this interface into a client whose requests all carry the token
 * header. Parameters travel in three ways: form fields (@FormUrlEncoded with @Field), query
 * strings (@Query or @QueryMap on GET), or whole bodies (@Body) and multipart parts. Gson parses
 * each response into the bean named in its Observable, and most POST calls answer with BaseData.
 */
package zaltetia.com.jiache.network;

import zaltetia.com.jiache.bean.BillBean;
import zaltetia.com.jiache.bean.ClockRecodBean;
import zaltetia.com.jiache.bean.CompanyBean;
import zaltetia.com.jiache.bean.DictionaryBean;
import zaltetia.com.jiache.bean.ExtraCarAcceptanceDetail;
import zaltetia.com.jiache.bean.HostListBean;
import zaltetia.com.jiache.bean.IndexListBean;
import zaltetia.com.jiache.bean.LocationBean;
import zaltetia.com.jiache.bean.MaintainCarBean;
import zaltetia.com.jiache.bean.MaterialBean;
import zaltetia.com.jiache.bean.MessageBean;
import zaltetia.com.jiache.bean.OrderDetailBean;
import zaltetia.com.jiache.bean.SearchBean;
import zaltetia.com.jiache.bean.SimBean;
import zaltetia.com.jiache.bean.StockDetailBean;
import zaltetia.com.jiache.bean.StockSumBean;
import zaltetia.com.jiache.bean.UploadResultBean;
import zaltetia.com.jiache.bean.UploadResultsBean;
import zaltetia.com.jiache.bean.UserData;
import zaltetia.com.jiache.model.BaseData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend API. Every endpoint is at api/&lt;method name&gt;; JSON bodies go as RequestBody.
 */
public interface SharedApi {

    /**
     * Form-encoded, so the two values travel as the loginName and passWord fields. Like every
     * other call it carries the stored token header, even before a token exists.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<UserData> login(@Field("loginName") String loginName, @Field("passWord") String passWord);

    @POST("api/signOut")
    Observable<BaseData> signOut();

    @POST("api/uppassword")
    Observable<BaseData> uppassword(@Body RequestBody body);

    /**
     * Paging uses the currentPage and pageSize query values; getUnreadMsg adds a status filter and
     * returns the same MessageBean shape.
     */
    @GET("api/getMsg")
    Observable<MessageBean> getMsg(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("api/getUnreadMsg")
    Observable<MessageBean> getUnreadMsg(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                         @Query("status") int status);

    /**
     * readMsg and delMsg take JSON bodies built by the caller; this interface does not fix their
     * format.
     */
    @POST("api/readMsg")
    Observable<BaseData> readMsg(@Body RequestBody body);

    @POST("api/delMsg")
    Observable<BaseData> delMsg(@Body RequestBody body);

    /**
     * newOrder and maintain both return IndexListBean, so the two lists parse into one shape.
     */
    @POST("api/newOrder")
    Observable<IndexListBean> newOrder(@Body RequestBody body);

    @POST("api/maintain")
    Observable<IndexListBean> maintain(@Body RequestBody body);

    @GET("api/details")
    Observable<OrderDetailBean> details(@Query("id") String id);

    @GET("api/clockRecord")
    Observable<ClockRecodBean> clockRecord(@Query("distributeNo") String distributeNo);

    @POST("api/engineerClock")
    Observable<BaseData> engineerClock(@Body RequestBody body);

    /**
     * upload and uploads both post multipart parts built by the caller; they differ only in path
     * and result bean, UploadResultBean versus UploadResultsBean.
     */
    @Multipart
    @POST("api/upload")
    Observable<UploadResultBean> upload(@Part List<MultipartBody.Part> parts);

    @POST("api/autograph")
    Observable<BaseData> autograph(@Body RequestBody body);

    @POST("api/getMateriel")
    Observable<MaterialBean> getMateriel(@Body RequestBody body);

    @GET("api/getCompanyName")
    Observable<CompanyBean> getCompanyName();

    /**
     * getCompanyInfo, changeCompany and sendSms also pass a token as a parameter, in addition to
     * the header added by MyRetrofit.
     */
    @GET("api/getCompanyInfo")
    Observable<CompanyBean> getCompanyInfo(@Query("token") String token, @Query("time") String time,
                                           @Query("name") String name);

    /**
     * Seven form fields; vehicleId and type are ints, which Retrofit writes as decimal text.
     */
    @FormUrlEncoded
    @POST("api/changeCompany")
    Observable<BaseData> changeCompany(@Field("token") String token, @Field("oldCompany") String oldCompany,
                                       @Field("companyId") String companyId, @Field("vehicleId") int vehicleId,
                                       @Field("vehicleNo") String vehicleNo, @Field("newCompanyId") String newCompanyId,
                                       @Field("type") int type);

    /**
     * vehicleId is a String here, while changeCompany takes an int, so callers pass it already as
     * text.
     */
    @FormUrlEncoded
    @POST("api/sendSms")
    Observable<BaseData> sendSms(@Field("token") String token, @Field("deviceNo") String deviceNo,
                                 @Field("content") String content, @Field("vehicleId") String vehicleId);

    /**
     * The only call whose result is a bare JSON array, parsed into a list of DictionaryBean.
     */
    @GET("api/getDicData")
    Observable<List<DictionaryBean>> getDicData(@Query("type") String type);

    /**
     * Pages like getMsg. A null cardNumber or serialNumber is left out of the URL, since Retrofit
     * skips null query values.
     */
    @GET("api/querySim")
    Observable<SimBean> querySim(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                 @Query("cardNumber") String cardNumber, @Query("serialNumber") String serialNumber);

    @GET("api/getEquipmentInfo")
    Observable<HostListBean> getEquipmentInfo(@Query("deviceNo") String deviceNo);

    @POST("api/saveDraft")
    Observable<BaseData> saveDraft(@Body RequestBody body);

    @Multipart
    @POST("api/uploads")
    Observable<UploadResultsBean> uploads(@Part List<MultipartBody.Part> parts);

    @POST("api/savePicture")
    Observable<BaseData> savePicture(@Body RequestBody body);

    @GET("api/imageDetails")
    Observable<ExtraCarAcceptanceDetail> imageDetails(@Query("id") String id);

    @POST("api/newRect")
    Observable<BaseData> newRect(@Body RequestBody body);

    @POST("api/saveMaintain")
    Observable<BaseData> saveMaintain(@Body RequestBody body);

    /**
     * Takes a map so callers choose which filters to send; each entry becomes one query parameter.
     */
    @GET("api/searchCarNew")
    Observable<SearchBean> searchCarNew(@QueryMap Map<String, String> params);

    @GET("api/getEditQuery")
    Observable<MaintainCarBean> getEditQuery(@Query("vehicleNo") String vehicleNo);

    @POST("api/saveMaintainPicture")
    Observable<BaseData> saveMaintainPicture(@Body RequestBody body);

    @POST("api/mainRect")
    Observable<BaseData> mainRect(@Body RequestBody body);

    @GET("api/getRealData")
    Observable<LocationBean> getRealData(@Query("vehicleId") String vehicleId);

    /**
     * startDate and endDate are strings, so the caller sets their format; range goes as a number.
     */
    @GET("api/getBill")
    Observable<BillBean> getBill(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                 @Query("range") int range);

    @GET("api/getAllStock")
    Observable<StockSumBean> getAllStock();

    /**
     * Pages the stock detail by currentPage and pageSize for one date string.
     */
    @GET("api/getStockDetail")
    Observable<StockDetailBean> getStockDetail(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                               @Query("date") String date);
}
