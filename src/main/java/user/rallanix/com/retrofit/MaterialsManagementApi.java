/*
 * Declares Retrofit endpoints for project materials: listing and reading receiving records and
 * updating received quantities under ws/purchase/purchase, and listing, creating, reading and
 * updating transfer records under ws/project/material. Every method returns an rx Observable, so a
 * request goes out only when it is subscribed to. The three write calls, updatePurchaseBodyList,
 * updateIssueBody and saveIssue, all parse their reply into MaterialsManaNewReBean.
 */
package user.rallanix.com.retrofit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverDetailBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverListBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverNewBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsAllotListBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsAllotNewBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsAllotSendListBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManaNewBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManaNewReBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverDetailBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverListBean;

/**
 * getPurchaseBodyList and getPurchaseBodyListSec request the same path. The second also appends
 * aState as a query parameter and parses the reply into MaterialsAllotListBean, so with proId 7
 * and aState 1 it requests .../proId/7/receiveState/{receiveState}?aState=1. receiveState and ids
 * are strings placed into URL-encoded path segments, and a null value for any of them makes
 * Retrofit throw IllegalArgumentException while building the request.
 */
public interface MaterialsManagementApi {

//    领用单列表
    @GET("ws/purchase/purchase/getPurchaseBodyList/{tokenCode}/proId/{proId}/receiveState/{receiveState}")
    Observable<MaterialsManageReceiverListBean> getPurchaseBodyList(@Path("tokenCode")String tokenCode,@Path("proId")int proId,@Path("receiveState")String receiveState);

    //    调拨-可调拨
    @GET("ws/purchase/purchase/getPurchaseBodyList/{tokenCode}/proId/{proId}/receiveState/{receiveState}")
    Observable<MaterialsAllotListBean> getPurchaseBodyListSec(@Path("tokenCode")String tokenCode, @Path("proId") int proId, @Path("receiveState")String receiveState, @Query("aState") int aState);


    //领用单详情
    @GET("ws/purchase/purchase/getPurchaseBodyIds/{tokenCode}/ids/{ids}")
    Observable<MaterialsManageReceiverDetailBean> getPurchaseBodyIds(@Path("tokenCode")String tokenCode,@Path("ids")String ids);

    //领用单编辑 收货数量
    @POST("ws/purchase/purchase/updatePurchaseBodyList")
    Observable<MaterialsManaNewReBean> updatePurchaseBodyList(@Body MaterialsManaNewBean body);


    //调拨接收编辑
    @POST("ws/project/material/updateIssueBody")
    Observable<MaterialsManaNewReBean> updateIssueBody(@Body AllotReceiverNewBean body);


    //调拨接 调拨单列表
    @GET("ws/project/material/getIssueList/{tokenCode}/proId/{proId}")
    Observable<MaterialsAllotSendListBean> getIssueList(@Path("tokenCode")String tokenCode,@Path("proId")int proId);

    //调拨单 新建
    @POST("ws/project/material/saveIssue")
    Observable<MaterialsManaNewReBean> saveIssue(@Body MaterialsAllotNewBean body);

    //调拨单  调拨单详情 调拨明细
    @GET("ws/project/material/getIssueBodyList/{tokenCode}/proId/{proId}/receiveState/{receiveState}")
    Observable<AllotReceiverListBean> getIssueBodyList(@Path("tokenCode")String tokenCode, @Path("proId")int proId, @Path("receiveState")String receiveState);


    //调拨单  调拨单详情查询单个
    @GET("ws/project/material/getIssueBodyIds/{tokenCode}/ids/{ids}")
    Observable<AllotReceiverDetailBean> getIssueBodyIds(@Path("tokenCode")String tokenCode, @Path("ids")String ids);
}
