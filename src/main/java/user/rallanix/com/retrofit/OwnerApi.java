/*
 * Declares the Retrofit endpoints for owner-side project supervision: project lists, evaluations,
 * groups and attendance, replies, day and week or month reports, project data attachments, and
 * company or project selection. Retrofit builds each request by filling the {name} placeholders
 * from @Path arguments, matched by name. It appends @Query arguments to the query string and
 * serializes @Body objects with the converter on the Retrofit instance. Methods returning Call
 * send nothing until execute or enqueue is called. Observable methods send the request on
 * subscription and need an RxJava call adapter on the Retrofit instance. The POST endpoints that
 * take only a body carry no tokenCode in the URL; the others do.
 */
package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.partysupervision.bean.DataQueryDetailBean;
import user.rallanix.com.activity.app.partysupervision.bean.DataQueryListBean;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogDayDetailBean;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogDayListBean;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogWeekMonthDetailBean;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogWeekMonthListBean;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerProjectListBean;
import user.rallanix.com.activity.app.partysupervision.bean.ProjectMemberListBean;
import user.rallanix.com.activity.app.partysupervision.bean.ReplyListBean;
import user.rallanix.com.activity.app.partysupervision.bean.SaveBean;
import user.rallanix.com.activity.app.partysupervision.bean.SaveOwnerProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SaveOwnerSignOutRecordBean;
import user.rallanix.com.activity.app.partysupervision.bean.SaveReplyBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectSuperProjectAllBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserCompanyProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperCompanyProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SeletEnterproseAllBean;
import user.rallanix.com.activity.app.partysupervision.evaluation.bean.EvalutionDetailBean;
import user.rallanix.com.activity.app.partysupervision.evaluation.bean.EvalutionListBean;
import user.rallanix.com.activity.app.project.bean.GetByMemberCwaBean;
import user.rallanix.com.activity.app.project.bean.GroupListBean;
import user.rallanix.com.activity.app.project.bean.GroupMemberListBean;
import user.rallanix.com.activity.app.project.bean.ProgSpeedDetailBean;
import user.rallanix.com.activity.app.purchase.bean.IssueDetailBean;
import user.rallanix.com.activity.office.attendance.bean.PersonalAttendanceRecordsListBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.BaseBeans;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path, and that base
 * URL must end with a slash.
 */
public interface OwnerApi {
    @GET("ws/owner/project/list/{ownerId}/{tokenCode}")
    Call<OwnerProjectListBean> list(@Path("ownerId") int ownerId, @Path("tokenCode") String tokenCode);

    /**
     * Returns one evaluation detail, while eval below returns the list bean for opId; both use the
     * same path prefix and differ only in the info segment.
     */
    @GET("ws/owner/project/eval/info/{evalId}/{tokenCode}")
    Call<EvalutionDetailBean> info(@Path("evalId") int evalId, @Path("tokenCode") String tokenCode);

    @GET("ws/owner/project/eval/{opId}/{tokenCode}")
    Call<EvalutionListBean> eval(@Path("opId") int opId, @Path("tokenCode") String tokenCode);

    /**
     * The whole SaveBean is serialized as the body; a null body makes Retrofit throw instead of
     * sending an empty request.
     */
    @POST("ws/owner/project/eval/save")
    Call<BaseBean> save(@Body SaveBean saveBean);

    /**
     * Five path segments go in a fixed order before the BaseBeans body. For example, token "t",
     * userId 3, companyId 5, projectId 12 and state 1 give
     * ws/owner/project/owner/update/t/3/5/12/1.
     */
    @POST("ws/owner/project/owner/update/{tokenCode}/{userId}/{companyId}/{projectId}/{state}")
    Call<BaseBean> update(@Path("tokenCode") String tokenCode, @Path("userId") int userId, @Path("companyId") int companyId,
                          @Path("projectId") int projectId, @Path("state") int state, @Body BaseBeans baseBeans);

    /**
     * ids travels as one path segment, so several ids must already be joined into a single string
     * before the call.
     */
    @GET("ws/purchase/purchase/getIssueIds/{tokenCode}/ids/{ids}")
    Call<IssueDetailBean> getIssueIds(@Path("tokenCode") String tokenCode, @Path("ids") String ids);

    @GET("ws/owner/project/getPmMenberList/{companyId}/{tokenCode}/{projectId}")
    Observable<ProjectMemberListBean> getPmMenberList(@Path("tokenCode") String tokenCode,
                                                      @Path("companyId") int companyId,
                                                      @Path("projectId") int projectId);

    /**
     * groupTypeSign is passed through as text with no client-side check.
     */
    @GET("ws/owner/cwa/getGroupList/{tokenCode}/{companyId}/{projId}/{groupTypeSign}")
    Call<GroupListBean> getGroupList(@Path("tokenCode") String tokenCode,
                                     @Path("companyId") int companyId,
                                     @Path("projId") int projId,
                                     @Path("groupTypeSign") String groupTypeSign);


    /**
     * groupId identifies the group whose members are returned, under the given companyId.
     */
    @GET("ws/owner/cwa/getGroupMemberList/{tokenCode}/{companyId}/{groupId}")
    Call<GroupMemberListBean> getGroupMemberList(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId, @Path("groupId") int groupId);

    /**
     * businessId goes into the query string, so the URL looks like
     * .../getReplyList/t/5/12/7?businessId=3. Being an int, it is always sent, even when zero.
     */
    @GET("ws/owner/reply/getReplyList/{tokenCode}/{companyId}/{projId}/{recordId}")
    Observable<ReplyListBean> getReplyList(@Path("tokenCode") String tokenCode,
                                           @Path("companyId") int companyId,
                                           @Path("projId") int projId,
                                           @Path("recordId") int recordId,
                                           @Query("businessId") int businessId);

    /**
     * Returns the list bean for a project; selectProjDateAtts below returns the detail bean and
     * adds a tableType segment.
     */
    @GET("ws/owner/projDataAtt/selectProjDateAtt/{tokenCode}/{companyId}/{projId}")
    Observable<DataQueryListBean> selectProjDateAtt(@Path("tokenCode") String tokenCode,
                                                    @Path("companyId") int companyId,
                                                    @Path("projId") int projId);

    /**
     * tableType sits between companyId and projId in the path, so swapping the two ints silently
     * targets a different URL.
     */
    @GET("ws/owner/projDataAtt/selectProjDateAtts/{tokenCode}/{companyId}/{tableType}/{projId}")
    Observable<DataQueryDetailBean> selectProjDateAtts(@Path("tokenCode") String tokenCode,
                                                       @Path("companyId") int companyId,
                                                       @Path("tableType") int tableType,
                                                       @Path("projId") int projId);

    /* 更新回复*/
    @POST("ws/owner/reply/saveReply")
    Observable<BaseBean> saveReply(@Body SaveReplyBean saveReplyBean);

    /**
     * Two overloads share this path. This one sends no reportDate at all, while the next one adds
     * it as a query parameter.
     */
    @GET("ws/owner/report/getReportList/{tokenCode}/{companyId}/{projId}/{typeSign}")
    Observable<OwnerLogWeekMonthListBean> getReportList(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId,
                                                        @Path("projId") int projId,
                                                        @Path("typeSign") String typeSign);

    /**
     * A null reportDate makes Retrofit omit the parameter, giving the same request as the overload
     * above. A non-null value is appended as ?reportDate=value.
     */
    @GET("ws/owner/report/getReportList/{tokenCode}/{companyId}/{projId}/{typeSign}")
    Observable<OwnerLogWeekMonthListBean> getReportList(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId,
                                                        @Path("projId") int projId,
                                                        @Path("typeSign") String typeSign, @Query("reportDate") String reportDate);

    /**
     * Fetches one report by id and pairs with getReportList, whose list entries are looked up
     * here.
     */
    @GET("ws/owner/report/getReportById/{tokenCode}/{companyId}/{id}")
    Observable<OwnerLogWeekMonthDetailBean> getReportById(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId, @Path("id") int id);


    /**
     * Body-only POST; all identifying data must be inside SaveOwnerProjectBean.
     */
    @POST("ws/owner/saveOwnerProject")
    Call<BaseBean> saveOwnerProject(@Body SaveOwnerProjectBean saveOwnerProjectBean);

    /**
     * Keyed only by loginUserId; the next endpoint adds companyId as a third segment.
     */
    @GET("ws/owner/selectUserCompanyProject/{tokenCode}/{loginUserId}")
    Call<SelectUserCompanyProjectBean> selectUserCompanyProject(@Path("tokenCode") String tokenCode, @Path("loginUserId") int loginUserId);

    /**
     * companyId follows loginUserId, so the path is .../selectUserSuperCompanyProject/t/3/5 for
     * user 3 and company 5.
     */
    @GET("ws/owner/selectUserSuperCompanyProject/{tokenCode}/{loginUserId}/{companyId}")
    Call<SelectUserSuperCompanyProjectBean> selectUserSuperCompanyProject(@Path("tokenCode") String tokenCode, @Path("loginUserId") int loginUserId, @Path("companyId") int companyId);

    /**
     * Same shape as selectUserCompanyProject but on the selectUserSuperProject path.
     */
    @GET("ws/owner/selectUserSuperProject/{tokenCode}/{loginUserId}")
    Call<SelectUserSuperProjectBean> selectUserSuperProject(@Path("tokenCode") String tokenCode,
                                                            @Path("loginUserId") int loginUserId);


    /**
     * companyName is an optional filter. A null value omits it, while an empty string still sends
     * companyName with no value.
     */
    @GET("ws/owner/selectEnterpriseAll/{tokenCode}/{loginUserId}")
    Call<SeletEnterproseAllBean> selectEnterpriseAll(@Path("tokenCode") String tokenCode,
                                                     @Path("loginUserId") int loginUserId,
                                                     @Query("companyName") String companyName);

    /**
     * projectTitle follows the same rule as companyName: null drops the parameter, and any other
     * string is sent as the filter.
     */
    @GET("ws/owner/selectSuperProjectAll/{tokenCode}/{loginUserId}/{companyId}")
    Call<SelectSuperProjectAllBean> selectSuperProjectAll(@Path("tokenCode") String tokenCode,
                                                          @Path("loginUserId") int loginUserId,
                                                          @Path("companyId") int companyId,
                                                          @Query("projectTitle") String projectTitle);

    /**
     * cwaDate is sent as a text path segment between companyId and memberId, in whatever format
     * the caller supplies.
     */
    @GET("ws/owner/cwa/getByMemberCwa/{tokenCode}/{companyId}/{cwaDate}/{memberId}")
    Call<GetByMemberCwaBean> getByMemberCwa(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId,
                                            @Path("cwaDate") String cwaDate,
                                            @Path("memberId") int memberId);


    /**
     * Body-only POST, so the sign-out details travel entirely in SaveOwnerSignOutRecordBean.
     */
    @POST("ws/owner/saveOwnerSignOutRecord")
    Call<BaseBean> saveOwnerSignOutRecord(@Body SaveOwnerSignOutRecordBean saveOwnerSignOutRecordBean);

    /***
     * 甲方考勤
     * @param companyId
     * @param tokenCode
     * @param projectId
     * @param reportDate
     * @return
     */
    @GET("ws/owner/project/getPmMenberOutsite/{companyId}/{tokenCode}/{projectId}")
    Call<PersonalAttendanceRecordsListBean> getPMCwaRecordsByUserIdAndMonth(@Path("companyId") int companyId, @Path("tokenCode") String tokenCode,
                                                                            @Path("projectId") int projectId,
                                                                            @Query("dateTime") String reportDate);


    /**
     * This overload sends no reportDate; the one below adds it as an optional query parameter.
     */
    @GET("ws/owner/report/getDayReportList/{tokenCode}/{companyId}/{projId}")
    Observable<OwnerLogDayListBean> getDayReportList(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId,
                                                     @Path("projId") int projId);

    /**
     * A null reportDate drops the query parameter, making this identical to the overload above.
     */
    @GET("ws/owner/report/getDayReportList/{tokenCode}/{companyId}/{projId}")
    Observable<OwnerLogDayListBean> getDayReportList(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId,
                                                     @Path("projId") int projId,
                                                     @Query("reportDate") String reportDate);

    /**
     * Detail lookup for a single day report, keyed by id under companyId.
     */
    @GET("ws/owner/report/getDayReportById/{tokenCode}/{companyId}/{id}")
    Observable<OwnerLogDayDetailBean> getDayReportById(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId, @Path("id") int id);

    /**
     * One of the few Call-based projDataAtt endpoints; its siblings on that path return
     * Observables.
     */
    @GET("ws/owner/projDataAtt/getProgSpeed/{tokenCode}/{companyId}/{projId}")
    Call<ProgSpeedDetailBean> getProgSpeed(@Path("tokenCode") String tokenCode,
                                           @Path("companyId") int companyId,
                                           @Path("projId") int projId);
}
