/*
 * Declares the Retrofit endpoints for attendance appeals: submitting an appeal, fetching a day's
 * check times for a user, listing appeals to audit, reading one appeal's detail and posting an
 * audit decision. Every path embeds a tokenCode segment, and the GET calls add ids as path
 * segments and the date as a query parameter. The appeal list returns an RxJava Observable, so
 * callers subscribe to it, while the other four return a Retrofit Call that must be enqueued or
 * executed.
 */
package user.rallanix.com.activity.office.attendance.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.office.attendance.bean.AddAppealBean;
import user.rallanix.com.activity.office.attendance.bean.AddAppealCallbackBean;
import user.rallanix.com.activity.office.attendance.bean.AppealDetailBean;
import user.rallanix.com.activity.office.attendance.bean.AppealListBean;
import user.rallanix.com.activity.office.attendance.bean.AppealTimeCallback;
import user.rallanix.com.activity.office.attendance.bean.AuditAppealBean;

/**
 * requestAppealTime is overloaded: the two-argument form POSTs an AddAppealBean body, and the
 * three-argument form GETs check times. Submitting an appeal and auditing one both answer with
 * AddAppealCallbackBean.
 */
public interface AttendanceRetrofit {
    // 打卡申诉
    @POST("ws/oaCheck/manage/postAppeal/{tokenCode}")
    Call<AddAppealCallbackBean> requestAppealTime(@Path("tokenCode")String tokenCode, @Body AddAppealBean addAppeallBean);

    // 根据日期获取申诉的打卡时间
    @GET("ws/oaCheck/manage/getCheckTimeByDate/{tokenCode}/{userId}")
    Call<AppealTimeCallback> requestAppealTime(@Path("tokenCode")String tokenCode, @Path("userId")int userId, @Query("date")String date);

    // 获取申诉审核列表
    @GET("ws/oaCheck/manage/getAttendanceAppealList/{tokenCode}/{appealUserId}")
    Observable<AppealListBean> requestAppealList(@Path("tokenCode")String tokenCode, @Path("appealUserId")int appealUserId, @Query("date")String date);

    // 获取申诉审核详情
    @GET("ws/oaCheck/manage/getAppealDetailById/{tokenCode}/{appealId}")
    Call<AppealDetailBean> requestAppealDetail(@Path("tokenCode")String tokenCode, @Path("appealId")String appealId);

    // 申诉审核
    @POST("ws/oaCheck/manage/updateAttendanceAudit/{tokenCode}")
    Call<AddAppealCallbackBean> requestAuditAppeal(@Path("tokenCode")String tokenCode, @Body AuditAppealBean addAppeallBean);
}
