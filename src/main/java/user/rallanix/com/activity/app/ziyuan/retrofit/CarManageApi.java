/*
 * Retrofit service interface for the vehicle endpoints under ws/resource/veh: paged vehicle lists
 * (all, out, in), usage applications, and repair, accident and illegal records with their lists,
 * details, searches and saves, plus borrowing, returning and adding a vehicle. Retrofit turns each
 * method into an HTTP request relative to the base URL: GET methods carry the token and any record
 * id as path segments, and POST methods send a bean as the body through the instance's converter.
 * Every list and search method returns Observable, while every detail, save, borrow and return
 * method returns Call. The repair, accident and illegal lists take only the token and no page
 * number, unlike the vehicle and usage lists.
 */
package user.rallanix.com.activity.app.ziyuan.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.ziyuan.bean.AccidentDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.AccidentListBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddAccidentBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddAccidentCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddCarBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddCarCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddIllagelCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddIllagelRecordBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddRepairRecordBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddRepairRecordCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowCarBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarBorrowCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarCheckListBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarIllagelListBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarRepairRecordBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarRepairRecordDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarReturningBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarReturningCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.IllagelRecordDetailsBean;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.bean.UseCarRecordDetailsBean;
import user.rallanix.com.activity.app.ziyuan.bean.UseCarRecordsBean;

/**
 * Observable methods need an RxJava 1 call adapter registered on the Retrofit instance, or
 * creating the service method fails. They are cold, so each subscribe sends a new request. Call
 * methods use Retrofit's built-in adapter, and each Call can be executed or enqueued only once, so
 * a retry needs clone().
 */
public interface CarManageApi {
    /**
     * Paged vehicle list: pageNumber is sent as the pageNo query, e.g. token abc and page 2 give
     * ws/resource/veh/list/abc?pageNo=2. Because it is an int, a page is always sent and cannot be
     * left out.
     */
    @GET("ws/resource/veh/list/{tokenCode}")
    Observable<CarCheckListBean> requestCarList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNumber);

    /**
     * Each search variant posts a SearchCertBean and returns the same bean type as the matching
     * list, so both results parse the same way. These methods have no path or query parameters, so
     * anything else the request carries can only be in the body bean.
     */
    @POST("ws/resource/veh/search")
    Observable<CarCheckListBean> requestSearchList(@Body SearchCertBean bean);

    //用车记录
    @POST("ws/resource/veh/apply/search")
    Observable<UseCarRecordsBean> requestSearchUseRecords(@Body SearchCertBean bean);
    //维修记录
    @POST("ws/resource/veh/repair/search")
    Observable<CarRepairRecordBean> requestSearchRepair(@Body SearchCertBean bean);

    //出车列表
    @GET("ws/resource/veh/out/list/{tokenCode}")
    Observable<CarCheckListBean> requestWithGuihuanList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    //归还车辆
    @POST("ws/resource/veh/return")
    Call<CarReturningCallbackBean> requestReturningCar(@Body CarReturningBean bean);

    /**
     * Detail lookups put the record id before the token, e.g. vehId 15 and token abc give
     * ws/resource/veh/info/15/abc. Retrofit throws on a null path value and URL-encodes the
     * values, since encoded is not set.
     */
    @GET("ws/resource/veh/info/{vehId}/{tokenCode}")
    Call<CarDetailBean> requestCarDetail(@Path("vehId") String vehId, @Path("tokenCode") String tokenCode);

    //借车列表
    @GET("ws/resource/veh/in/list/{tokenCode}")
    Observable<CarCheckListBean> requestWithBorrowList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    //用车记录
    @GET("ws/resource/veh/apply/list/{tokenCode}")
    Observable<UseCarRecordsBean> requestCarUseList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);
    //用车申请查看详情
    @GET("ws/resource/veh/apply/info/{applyId}/{tokenCode}")
    Call<UseCarRecordDetailsBean> requestUseRecordDetail(@Path("applyId") String applyId, @Path("tokenCode") String tokenCode);

    //维修记录
    @GET("ws/resource/veh/repair/list/{tokenCode}")
    Observable<CarRepairRecordBean> requestCarRepairRecord(@Path("tokenCode") String tokenCode);
    //查看车辆维修信息
    @GET("ws/resource/veh/repair/info/{repId}/{tokenCode}")
    Call<CarRepairRecordDetailBean> requestRepairDetail(@Path("repId") String repId, @Path("tokenCode") String tokenCode);
    
    //新增车辆维修记录
    @POST("ws/resource/veh/repair/save")
    Call<AddRepairRecordCallbackBean> requestAddRepairRecord(@Body AddRepairRecordBean bean);

    //新增车辆事故记录
    @POST("ws/resource/veh/accident/save")
    Call<AddAccidentCallbackBean> requestAddAccident(@Body AddAccidentBean bean);
    //车辆事故记录列表
    @GET("ws/resource/veh/accident/list/{tokenCode}")
    Observable<AccidentListBean> requestAccidentList(@Path("tokenCode") String tokenCode);
    //查看事故记录详情
    @GET("ws/resource/veh/accident/info/{acdId}/{tokenCode}")
    Call<AccidentDetailBean> requestAccidentDetail(@Path("acdId") String acdId,@Path("tokenCode") String tokenCode);
    //查询事故记录
    @POST("ws/resource/veh/accident/search")
    Observable<AccidentListBean> requestSearchAccident(@Body SearchCertBean bean);

    //申请借车
    @POST("ws/resource/veh/apply/save")
    Call<CarBorrowCallbackBean> requestBorrowCar(@Body BorrowCarBean bean);

    //添加车辆违章信息
    @POST("ws/resource/veh/illegal/save")
    Call<AddIllagelCallbackBean> requestAddIllagel(@Body AddIllagelRecordBean bean);
    //车辆违章列表
    @GET("ws/resource/veh/illegal/list/{tokenCode}")
    Observable<CarIllagelListBean> requestIllagelList(@Path("tokenCode") String tokenCode);
    //车辆违章详情
    @GET("ws/resource/veh/illegal/info/{illId}/{tokenCode}")
    Call<IllagelRecordDetailsBean> requestIllagelDetail(@Path("illId") String illId, @Path("tokenCode") String tokenCode);
    //查询违章记录
    @POST("ws/resource/veh/illegal/search")
    Observable<CarIllagelListBean> requestSearchIllagel(@Body SearchCertBean bean);

    //添加车辆
    @POST("ws/resource/veh/save")
    Call<AddCarCallbackBean> requestAddCar(@Body AddCarBean bean);
}
