/*
 * Declares the Retrofit endpoints for approvals, field sign-ins, work logs and outside-attendance
 * records. A caller gets an implementation from a Retrofit instance's create and then enqueues or
 * executes the returned Call. Every endpoint takes the access token as the tokenCode path segment,
 * so each request needs it. GET requests carry their identifiers as further path segments, with an
 * optional query parameter. POST requests send a bean serialized as the request body. Each
 * response is converted into the bean named in its Call type.
 */
package user.rallanix.com.activity.office.approve.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import user.rallanix.com.activity.office.approve.bean.ApproveDetailBean;
import user.rallanix.com.activity.office.approve.bean.ApproveMeListBean;
import user.rallanix.com.activity.office.approve.bean.ConfirmApproveBean;
import user.rallanix.com.activity.office.approve.bean.ConfirmApproveCallbackBean;
import user.rallanix.com.activity.office.approve.bean.NewApproveBean;
import user.rallanix.com.activity.office.approve.bean.NewApproveCallbackBean;
import user.rallanix.com.activity.office.attendance.bean.InsertWithAttachBean;
import user.rallanix.com.activity.office.attendance.bean.PersonalAttendanceRecordsListBean;
import user.rallanix.com.activity.office.attendance.bean.SelectNewOutsideBean;
import user.rallanix.com.activity.office.log.bean.InsertBean;
import user.rallanix.com.base.BaseBean;

/**
 * Only an interface: Retrofit builds the implementation at runtime from these annotations, so each
 * path template and its parameter names must match exactly.
 */
public interface ApproveManageApi {

    /**
     * 新建审批
     */
    @POST("ws/oa/taskApproval/insertWtihAttach/{tokenCode}")
    Call<NewApproveCallbackBean> requestNewApprove(@Path("tokenCode") String tokenCode, @Body NewApproveBean bean);

    /**
     * Sends userId as an int path segment, unlike the list requests below, which take their user
     * ids as Strings.
     */
    @GET("ws/oaCheck/manage/selectNewOutside/{tokenCode}/{userId}")
    Call<SelectNewOutsideBean> selectNewOutside(@Path("tokenCode") String tokenCode, @Path("userId") int userId);


    /**
     * 添加大签到（外勤）
     */
    @POST("ws/oa/cwaOutSite/insertWithAttach/{tokenCode}")
    Call<BaseBean> insertWithAttach(@Path("tokenCode") String accesstoken, @Body InsertWithAttachBean params);

    /**
     * 请求我创建的审批list
     */
    @GET("ws/oa/taskApproval/getMyCreateCollection/{tokenCode}/{loginUserId}/{processState}")
    Call<ApproveMeListBean> requestMyApproveList(@Path("tokenCode") String tokenCode
            , @Path("loginUserId") String loginUserId, @Path("processState") String processState);

    /**
     * 请求待我审批的列表
     */
    @GET("ws/oa/taskApproval/getWaitMyAuditCollection/{tokenCode}/{auditor}/{processState}")
    Call<ApproveMeListBean> requestWaitMyAuditList(@Path("tokenCode") String tokenCode
            , @Path("auditor") String auditor, @Path("processState") String processState);

    /**
     * 提交新的日志
     */
    @POST("ws/oa/logReports/insert/{tokenCode}")
    Call<BaseBean> insert(@Path("tokenCode") String tokenCode, @Body InsertBean session);

    /**
     * 请求考勤记录
     */
    @GET("ws/oa/cwaOutSite/getOutSiteCwaRecords/{tokenCode}/{primaryKey}")
    Call<PersonalAttendanceRecordsListBean> getPersonalAttendanceRecords(@Path("tokenCode") String tokenCode,
                                                                         @Path("primaryKey") int uid,
                                                                         @Query("date") String date);


    /**
     * 审批操作
     */
    @POST("ws/public/audit/update/{tokenCode}")
    Call<ConfirmApproveCallbackBean> requestConfirmApprove(@Path("tokenCode") String tokenCode,
                                                           @Body ConfirmApproveBean session);

    /**
     * The aId argument fills the primaryKey path segment, while suppId is sent as the aId query
     * parameter, so argument order, not the Java names, decides where each value lands.
     */
    @GET("ws/oa/taskApproval/getById/{tokenCode}/{primaryKey}")
    Call<ApproveDetailBean> requestApproveDetail(@Path("tokenCode") String tokenCode, @Path("primaryKey") int aId,
                                                 @Query("aId") int suppId);


}
