package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

import user.rallanix.com.activity.app.project.bean.GetMemberCwaWageBean;
import user.rallanix.com.activity.office.attendance.bean.CwaDetailBean;
import user.rallanix.com.activity.office.attendance.bean.CwaRecordCountListBean;
import user.rallanix.com.activity.office.attendance.bean.GetUserCwaDetailBean;
import user.rallanix.com.activity.office.log.bean.CopyToMeListBean;
import user.rallanix.com.activity.office.log.bean.DetailBean;
import user.rallanix.com.activity.office.log.bean.MyAuditListBean;
import user.rallanix.com.activity.office.log.bean.MyLogLIstBean;

/**
 * Work logs and attendance records. logType is "d", "w" or "m" (day, week, month).
 */
public interface LogApi {

    //我的日志
    @GET("ws/oa/logReports/getMyLogCollection/{tokenCode}/{loginUserId}/{logType}")
    Observable<MyLogLIstBean> getMyLogCollection(@Path("tokenCode") String tokenCode, @Path("loginUserId") int loginUserId, @Path("logType") String logType);

    //抄送我的日志
    @GET("ws/oa/logReports/getCCMyLogCollection/{tokenCode}/{loginUserId}/{logType}")
    Observable<CopyToMeListBean> getCCMyLogCollection(@Path("tokenCode") String tokenCode, @Path("loginUserId") int loginUserId, @Path("logType") String logType);

    //待我审阅的日志
    @GET("ws/oa/logReports/getWaitMyLogCollection/{tokenCode}/{loginUserId}/{logType}")
    Observable<MyAuditListBean> getWaitMyLogCollection(@Path("tokenCode") String tokenCode, @Path("loginUserId") int loginUserId, @Path("logType") String logType);

    //日志详情
    @GET("ws/oa/logReports/getById/{tokenCode}/{primaryKey}/{readState}/{readId}")
    Observable<DetailBean> getDetail(@Path("tokenCode") String tokenCode, @Path("primaryKey") int primaryKey, @Path("readState") String readState, @Path("readId") int readId);

    //某天的考勤
    @GET("ws/oa/cwaInternal/getCwaDetailByUserIdAndAddDateTime/{tokenCode}/{userId}/{addDateTime}")
    Observable<CwaDetailBean> getCwaDetailByUserIdAndAddDateTime(@Path("tokenCode") String tokenCode, @Path("userId") int userId, @Path("addDateTime") String addDateTime);

    //某月的考勤
    @GET("ws/oa/cwaInternal/GetUserCwaDetailByUserIdAndMonth/{tokenCode}/{userId}/{checkDateTime}")
    Call<GetUserCwaDetailBean> GetUserCwaDetailByUserIdAndMonth(@Path("tokenCode") String tokenCode, @Path("userId") int userId, @Path("checkDateTime") String checkDateTime);

    //考勤统计
    @GET("ws/oa/cwaInternal/getCwaRecordCount/{tokenCode}/{checkDateTime}/{loginUserId}")
    Observable<CwaRecordCountListBean> getCwaRecordCount(@Path("tokenCode") String tokenCode, @Path("checkDateTime") String checkDateTime, @Path("loginUserId") int loginUserId);

    //项目经理当天的考勤
    @GET("ws/owner/cwa/getLeaderInterCurrentDay/{tokenCode}/{companyId}/{projId}/{addDateTime}")
    Observable<CwaDetailBean> getLeaderInterCurrentDay(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId, @Path("projId") int projId, @Path("addDateTime") String addDateTime);

    //项目经理某月的考勤
    @GET("ws/owner/cwa/getUserCwadetailByProidAndMonth/{tokenCode}/{companyId}/{projId}/{checkDateTime}")
    Call<GetUserCwaDetailBean> getUserCwadetailByProidAndMonth(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId, @Path("projId") int projId, @Path("checkDateTime") String checkDateTime);

    //成员的考勤工资
    @GET("ws/owner/cwa/getMemberCwaWage/{tokenCode}/{companyId}/{memberId}")
    Call<GetMemberCwaWageBean> getMemberCwaWage(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId, @Path("memberId") int memberId);
}
