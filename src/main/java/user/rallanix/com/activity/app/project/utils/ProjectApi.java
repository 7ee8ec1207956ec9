/*
 * Declares the Retrofit service contract for the project web API. Each abstract method pairs an
 * HTTP verb and a relative path with typed parameters. Retrofit builds the implementation: it
 * fills {placeholders} from @Path arguments, appends @Query arguments and serializes @Body beans
 * for POSTs. GET methods return either a Call, run once through execute or enqueue, or an RxJava 1
 * Observable, and responses are converted into the named bean types. Many endpoints come in
 * overload families: a project-scoped form, a form under ws/owner with an extra companyId segment,
 * and a title-search form that sends a String query instead of pageNo.
 */
package user.rallanix.com.activity.app.project.utils;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.project.bean.AccidentsBean;
import user.rallanix.com.activity.app.project.bean.AccidentsDetailsBean;
import user.rallanix.com.activity.app.project.bean.AddBaseBaoBean;
import user.rallanix.com.activity.app.project.bean.AnQuanSafetyJdisBean;
import user.rallanix.com.activity.app.project.bean.AnQuanSafetyJdisDetailsBean;
import user.rallanix.com.activity.app.project.bean.CommitBean;
import user.rallanix.com.activity.app.project.bean.ConVisaDetailBean;
import user.rallanix.com.activity.app.project.bean.ContactSheetDetailBean;
import user.rallanix.com.activity.app.project.bean.ContactSheetsBean;
import user.rallanix.com.activity.app.project.bean.CwaGroupListBean;
import user.rallanix.com.activity.app.project.bean.DayReportDetailBean;
import user.rallanix.com.activity.app.project.bean.DayReportListBean;
import user.rallanix.com.activity.app.project.bean.DefulyProjectManagerBean;
import user.rallanix.com.activity.app.project.bean.DesignChangeDetailBean;
import user.rallanix.com.activity.app.project.bean.DesignChangesBean;
import user.rallanix.com.activity.app.project.bean.GetByMemberCwaBean;
import user.rallanix.com.activity.app.project.bean.GetMemberCwaWageBean;
import user.rallanix.com.activity.app.project.bean.GroupListBean;
import user.rallanix.com.activity.app.project.bean.GroupMemberByIdBean;
import user.rallanix.com.activity.app.project.bean.GroupMemberListBean;
import user.rallanix.com.activity.app.project.bean.KAiGongDetailBean;
import user.rallanix.com.activity.app.project.bean.ManageBean;
import user.rallanix.com.activity.app.project.bean.MaterialListBeab;
import user.rallanix.com.activity.app.project.bean.MaterialProductsDetail;
import user.rallanix.com.activity.app.project.bean.MemberDetailBean;
import user.rallanix.com.activity.app.project.bean.NotEstablishedListBean;
import user.rallanix.com.activity.app.project.bean.PMListNotStartedBean;
import user.rallanix.com.activity.app.project.bean.ProgSpeedDetailBean;
import user.rallanix.com.activity.app.project.bean.ProgectDetailsBean;
import user.rallanix.com.activity.app.project.bean.ProgectManagerListBean;
import user.rallanix.com.activity.app.project.bean.ProjectHeadBean;
import user.rallanix.com.activity.app.project.bean.ProjectPostBean;
import user.rallanix.com.activity.app.project.bean.ProjectTeamAndGorupMemBean;
import user.rallanix.com.activity.app.project.bean.ProjectTeamStaffChoiceBean;
import user.rallanix.com.activity.app.project.bean.RecoveryReportDetailBean;
import user.rallanix.com.activity.app.project.bean.RecoveryReportsBean;
import user.rallanix.com.activity.app.project.bean.RectificationBean;
import user.rallanix.com.activity.app.project.bean.RectificationDetailsBean;
import user.rallanix.com.activity.app.project.bean.ReportWeekListBean;
import user.rallanix.com.activity.app.project.bean.SaveAccidentBean;
import user.rallanix.com.activity.app.project.bean.SaveConVisaBean;
import user.rallanix.com.activity.app.project.bean.SaveContactSheetBean;
import user.rallanix.com.activity.app.project.bean.SaveDayReportBean;
import user.rallanix.com.activity.app.project.bean.SaveDesignChangeBean;
import user.rallanix.com.activity.app.project.bean.SaveGroupListBean;
import user.rallanix.com.activity.app.project.bean.SaveGroupMemberBean;
import user.rallanix.com.activity.app.project.bean.SaveGroupMemberCwaWageBean;
import user.rallanix.com.activity.app.project.bean.SaveGroupMemberListBean;
import user.rallanix.com.activity.app.project.bean.SaveMateMaterialBean;
import user.rallanix.com.activity.app.project.bean.SavePmProjectBean;
import user.rallanix.com.activity.app.project.bean.SaveRecoveryReportBean;
import user.rallanix.com.activity.app.project.bean.SaveReportBean;
import user.rallanix.com.activity.app.project.bean.SaveSafetyChangeBean;
import user.rallanix.com.activity.app.project.bean.SaveSafetyCheckBean;
import user.rallanix.com.activity.app.project.bean.SaveSafetyJdiBean;
import user.rallanix.com.activity.app.project.bean.SaveShutdownReportBean;
import user.rallanix.com.activity.app.project.bean.SaveStartReportBean;
import user.rallanix.com.activity.app.project.bean.SaveSubcontractBean;
import user.rallanix.com.activity.app.project.bean.SaveSubcontractChargebackBean;
import user.rallanix.com.activity.app.project.bean.SaveSubcontractEvaluationBean;
import user.rallanix.com.activity.app.project.bean.SaveSubcontractPenalityBean;
import user.rallanix.com.activity.app.project.bean.SecurityCheckBean;
import user.rallanix.com.activity.app.project.bean.SecurityCheckDetailsBean;
import user.rallanix.com.activity.app.project.bean.SelectByPhIdBean;
import user.rallanix.com.activity.app.project.bean.ShutdownReportAuditorsBean;
import user.rallanix.com.activity.app.project.bean.ShutdownReportDetailBean;
import user.rallanix.com.activity.app.project.bean.ShutdownReportsBean;
import user.rallanix.com.activity.app.project.bean.StartReportsListBean;
import user.rallanix.com.activity.app.project.bean.SubcontractByIdBean;
import user.rallanix.com.activity.app.project.bean.SubcontractingChargebackBean;
import user.rallanix.com.activity.app.project.bean.SubcontractingChargebackByIdBean;
import user.rallanix.com.activity.app.project.bean.SubcontractingEvaluationsBean;
import user.rallanix.com.activity.app.project.bean.SubcontractingPenaltyByIdBean;
import user.rallanix.com.activity.app.project.bean.SubcontractingPenaltysBean;
import user.rallanix.com.activity.app.project.bean.SubcontractorEvaluationDetailsBean;
import user.rallanix.com.activity.app.project.bean.SubcontractsBean;
import user.rallanix.com.activity.app.project.bean.SvaeProgSpeedManageBean;
import user.rallanix.com.activity.app.project.bean.TeamBean;
import user.rallanix.com.activity.app.project.bean.UpdateGroupMemberBean;
import user.rallanix.com.activity.app.project.bean.UpdateMemberBean;
import user.rallanix.com.activity.app.project.bean.UpdateProjectStateBean;
import user.rallanix.com.activity.app.project.bean.WeekReportDetailBean;
import user.rallanix.com.activity.app.purchase.bean.IssueDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.DetailAddCreate;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveCustBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.GetAuditBean;

public interface ProjectApi {
    /**
     * 创建项目接口
     */
    @POST("ws/project/init/savePmProject")
    Call<BaseBean> savePmProject(@Body SavePmProjectBean bean);

    /**
     * 审核人查询接口
     */
    @GET("ws/project/init/getAuditors/{tokenCode}")
    Call<ProgectManagerListBean> getAuditors(@Path("tokenCode") String tokenCode);

    /**
     * Singular counterpart of getAuditors. The path carries projId as well as tokenCode, so the
     * lookup is scoped to one project and parses into GetAuditBean rather than the manager list
     * bean. For example, getAuditor("tok", 12) requests ws/project/init/getAuditor/tok/12 relative
     * to the base URL. Both values are path segments, so neither can be skipped, and a null
     * tokenCode makes Retrofit throw while building the request instead of sending it.
     */
    @GET("ws/project/init/getAuditor/{tokenCode}/{projId}")
    Call<GetAuditBean> getAuditor(@Path("tokenCode") String tokenCode, @Path("projId") int projId);

    /**
     * 修改提交项目
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("ws/project/init/updateProjectState")
    Call<BaseBean> updateProjectState(@Body UpdateProjectStateBean bean);

//    项目负责人查询
    @GET("ws/project/init/getByUserId/{tokenCode}/{loginUserId}")
    Call<DefulyProjectManagerBean> getByUserId(@Path("tokenCode") String tokenCode, @Path("loginUserId") int loginUserId);

//    项目组成员详情
    @GET("ws/project/init/getByMid/{tokenCode}/{mid}")
    Call<MemberDetailBean> getByMid(@Path("tokenCode") String tokenCode, @Path("mid") int mid);

    /**
     * 项目负责人待开工项目列表
     */
    @GET("ws/project/init/projectList/{tokenCode}/{loginUserId}")
    Call<PMListNotStartedBean> projectList(@Path("tokenCode") String tokenCode,
                                           @Path("loginUserId") int loginUserId,
                                           @Query("pageNo") int pageNo);
    /**
     * 项目负责人已开工项目列表
     */
    @GET("ws/project/init/getStartWorkList/{tokenCode}/{loginUserId}")
    Call<PMListNotStartedBean> getStartWorkList(@Path("tokenCode") String tokenCode,
                                                @Path("loginUserId") int loginUserId,
                                                @Query("pageNo") int pageNo);

//    项目负责人已完工项目列表
    @GET("ws/project/init/getCompletedList/{tokenCode}/{loginUserId}")
    Call<PMListNotStartedBean> getCompletedList(@Path("tokenCode") String tokenCode,
                                                @Path("loginUserId") int loginUserId,
                                                @Query("pageNo") int pageNo);

//    全部项目列表
    @GET("/ws/project/init/projectListAll/{tokenCode}/{loginUserId}")
    Observable<PMListNotStartedBean> getProjectList(@Path("tokenCode") String tokenCode,
                                                    @Path("loginUserId") int loginUserId);

    /**
     * Paged form of the project-list endpoint: it hits the same URL as the two-argument form, with
     * pageNo and pageSize appended. Both are primitive ints, so they are always sent, and passing
     * 0 sends pageNo=0 rather than omitting the parameter. getProjectList("tok", 5, 1, 20) yields
     * /ws/project/init/projectListAll/tok/5?pageNo=1&pageSize=20. The leading slash makes Retrofit
     * resolve this path from the host root, dropping any path the base URL has. Endpoints without
     * the slash are appended to the base URL path.
     */
    @GET("/ws/project/init/projectListAll/{tokenCode}/{loginUserId}")
    Observable<PMListNotStartedBean> getProjectList(@Path("tokenCode") String tokenCode,
                                                    @Path("loginUserId") int loginUserId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * Adds a state filter to the paged list, and the compiler picks this overload only when five
     * arguments are passed. Query parameters are appended in declaration order, so
     * getProjectList("tok", 5, 2, 10, 1) sends ?pageNo=2&pageSize=10&state=1. The Observable
     * return type works only if the Retrofit instance has an RxJava 1 call adapter factory
     * registered. Without one, Retrofit rejects the method with an exception when it is invoked.
     */
    @GET("/ws/project/init/projectListAll/{tokenCode}/{loginUserId}")
    Observable<PMListNotStartedBean> getProjectList(@Path("tokenCode") String tokenCode,
                                                    @Path("loginUserId") int loginUserId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("state") int state);

//    项目负责人项目详情查询
    @GET("ws/project/init/getByIdProject/{tokenCode}/{projId}")
    Call<ProgectDetailsBean> getByIdProject(@Path("tokenCode") String tokenCode, @Path("projId") int projId);

//    获取项目组人员table list
    @GET("ws/project/init/getProjectTeamAndGorupMem/{tokenCode}/{projId}")
    Call<ProjectTeamAndGorupMemBean> getProjectTeamAndGorupMem(@Path("tokenCode") String tokenCode, @Path("projId") int projId);

//    项目负责人项目组人员选择接口
    @GET("ws/project/init/projectTeamStaffChoice/{tokenCode}")
    Call<ProjectTeamStaffChoiceBean> projectTeamStaffChoice(@Path("tokenCode") String tokenCode);

//    项目负责人选择项目负责人/项目技术负责人接口
    @GET("ws/project/init/getProjectHead/{tokenCode}")
    Call<ProjectHeadBean> getProjectHead(@Path("tokenCode") String tokenCode);

//    项目负责人选择项目岗位接口
    @GET("ws/project/init/getProjectPost/{tokenCode}")
    Call<ProjectPostBean> getProjectPost(@Path("tokenCode") String tokenCode);

//    选择项目组人员
    @POST("ws/project/init/saveProjectTeamMember")
    Call<BaseBean> saveProjectTeamMember(@Body CommitBean bean);

//    修改项目组人员
    @POST("ws/project/init/updateMember")
    Call<BaseBean> updateMember(@Body UpdateMemberBean bean);

//    项目负责人获取带开工未建立列表
    @GET("ws/project/init/selectProjectAll/{tokenCode}")
    Call<NotEstablishedListBean> selectProjectAll(@Path("tokenCode") String tokenCode);

    /**
     * 安全检查整改列表
     */
    @GET("ws/project/safety/getSafetyChanges/{tokenCode}/{projId}")
    Observable<RectificationBean> getSecurityChange(@Path("tokenCode") String tokenCode,
                                                    @Path("projId") int projId,
                                                    @Query("pageNo") int pageNo);
    /**
     * 安全检查列列表
     */
    @GET("ws/project/safety/getSafetyChecks/{tokenCode}/{projId}")
    Observable<SecurityCheckBean> getSecurityCheck(@Path("tokenCode") String tokenCode,
                                                   @Path("projId") int projId,
                                                   @Query("pageNo") int pageNo);
    /**
     * 安全检查交底列表
     */
    @GET("ws/project/safety/getSafetyJdis/{tokenCode}/{projId}")
    Observable<AnQuanSafetyJdisBean> getSecurityDisclosure(@Path("tokenCode") String tokenCode,
                                                           @Path("projId") int projId,
                                                           @Query("pageNo") int pageNo);
    /**
     * 根据Ids获取采购单
     */
    @GET("ws/purchase/purchase/getIssueIds/{tokenCode}/ids/{ids}")
    Call<IssueDetailBean> getIssueIds(@Path("tokenCode") String tokenCode, @Path("ids") String ids);


    //安全检查整改列表
    @GET("ws/project/safety/getSafetyChanges/{tokenCode}/{projId}")
    Call<RectificationBean> getSafetyChanges(@Path("tokenCode") String tokenCode,
                                                       @Path("projId") int projId,
                                                       @Query("pageNo") int pageNo);

    //安全检查整改列表查询
    @GET("ws/project/safety/getSafetyChanges/{tokenCode}/{projId}")
    Call<RectificationBean> getSafetyChanges(@Path("tokenCode") String tokenCode,
                                             @Path("projId") int projId,
                                             @Query("changeObject") String changeObject);


    //安全检查整改列表详情
    @GET("ws/project/safety/getSafetyChange/{tokenCode}/{id}")
    Call<RectificationDetailsBean> getSafetyChange(@Path("tokenCode") String tokenCode,
                                       @Path("id") String id);

    //安全检查检查列表
    @GET("ws/project/safety/getSafetyChecks/{tokenCode}/{projId}")
    Call<SecurityCheckBean> getSafetyChecks(@Path("tokenCode") String tokenCode,
                                            @Path("projId") int projId,
                                            @Query("pageNo") int pageNo);

    //安全检查检查列表查询
    @GET("ws/project/safety/getSafetyChecks/{tokenCode}/{projId}")
    Call<SecurityCheckBean> getSafetyChecks(@Path("tokenCode") String tokenCode,
                                            @Path("projId") int projId,
                                            @Query("checkObject") String checkObject);

    //安全检查详情
    @GET("ws/project/safety/getSafetyCheck/{tokenCode}/{id}")
    Call<SecurityCheckDetailsBean> getSafetyCheck(@Path("tokenCode") String tokenCode,
                                                      @Path("id") String id);

    //安全检查交底列表
    @GET("ws/project/safety/getSafetyJdis/{tokenCode}/{projId}")
    Call<AnQuanSafetyJdisBean> getSafetyJdis(@Path("tokenCode") String tokenCode,
                                                @Path("projId") int projId,
                                             @Query("pageNo") int pageNo);
    //安全检查交底列表查询
    @GET("ws/project/safety/getSafetyJdis/{tokenCode}/{projId}")
    Call<AnQuanSafetyJdisBean> getSafetyJdis(@Path("tokenCode") String tokenCode,
                                                    @Path("projId") int projId,
                                                    @Query("confirmName") String confirmName);

    //安全检查交底列表详情
    @GET("ws/project/safety/getSafetyJdi/{tokenCode}/{id}")
    Call<AnQuanSafetyJdisDetailsBean> getSafetyJdi(@Path("tokenCode") String tokenCode,
                                                   @Path("id") String id);

    //保存检查交底
    @POST("ws/project/safety/saveSafetyJdi")
    Call<BaseBean> saveSafetyJdi(@Body SaveSafetyJdiBean saveSafetyJdiBean);

    //保存检查
    @POST("ws/project/safety/saveSafetyCheck")
    Call<BaseBean> saveSafetyCheck(@Body SaveSafetyCheckBean saveSafetyCheckBean);

    //保存检查整改
    @POST("ws/project/safety/saveSafetyChange")
    Call<BaseBean> saveSafetyChange(@Body SaveSafetyChangeBean saveSafetyChangeBean);


    //分包管理列表
    @GET("ws/project/pack/getSubcontracts/{tokenCode}/projId/{projId}")
    Call<SubcontractsBean> getSubcontracts(@Path("tokenCode") String tokenCode,
                                           @Path("projId") int projId,
                                           @Query("pageNo") int pageNo);

    /**
     * 项目分包罚款列表
     */
    @GET("ws/project/pack/getSubcontractingPenaltys/{tokenCode}/projId/{projId}")
    Observable<SubcontractingPenaltysBean> getSubPackageFineList(@Path("tokenCode") String tokenCode,
                                                                 @Path("projId") int projId,
                                                                 @Query("pageNo") int pageNo);

    //项目分包罚款列表
    @GET("ws/project/pack/getSubcontractingPenaltys/{tokenCode}/projId/{projId}")
    Call<SubcontractingPenaltysBean> getSubcontractingPenaltys(@Path("tokenCode") String tokenCode,
                                                               @Path("projId") int projId,
                                           @Query("pageNo") int pageNo);


    //分包管理扣款列表
    @GET("ws/project/pack/getSubcontractingChargebacks/{tokenCode}/projId/{projId}")
    Observable<SubcontractingChargebackBean> getSubpackageChargebacks(@Path("tokenCode") String tokenCode,
                                                                      @Path("projId") int projId,
                                                                      @Query("pageNo") int pageNo);

    /**
     * Call-based twin of getSubpackageChargebacks: it has the same path and parameters, but the
     * caller gets a Call to execute or enqueue rather than an Observable to subscribe to. A Call
     * can run only once, so a retry needs clone(). getSubcontractingChargebacks("tok", 8, 1)
     * resolves to ws/project/pack/getSubcontractingChargebacks/tok/projId/8?pageNo=1, with the
     * literal projId segment kept in the path between the token and the number.
     */
    @GET("ws/project/pack/getSubcontractingChargebacks/{tokenCode}/projId/{projId}")
    Call<SubcontractingChargebackBean> getSubcontractingChargebacks(@Path("tokenCode") String tokenCode,
                                                                    @Path("projId") int projId,
                                                                    @Query("pageNo") int pageNo);

    /**
     * 项目分包评价列表
     */
    @GET("ws/project/pack/getSubcontractingEvaluations/{tokenCode}/projId/{projId}")
    Observable<SubcontractingEvaluationsBean> getSubpackageRate(@Path("tokenCode") String tokenCode,
                                                                @Path("projId") int projId,
                                                                @Query("pageNo") int pageNo);

    /**
     * 根据id获取项目分包评价详情
     */
    @GET("ws/project/pack/getSubcontractingEvaluationById/{tokenCode}/id/{id}")
    Call<SubcontractorEvaluationDetailsBean> getSubcontractingEvaluationById(@Path("tokenCode") String tokenCode,
                                                                             @Path("id") String id);


    //分包管理扣款列表详情
    @GET("ws/project/pack/getSubcontractingChargebackById/{tokenCode}/id/{id}")
    Call<SubcontractingChargebackByIdBean> getSubcontractingChargebackById(@Path("tokenCode") String tokenCode,
                                                                           @Path("id") String id);

    //分包评价列表
    @GET("ws/project/pack/getSubcontractingEvaluations/{tokenCode}/projId/{projId}")
    Call<SubcontractingEvaluationsBean> getSubcontractingEvaluations(@Path("tokenCode") String tokenCode,
                                                                     @Path("projId") int projId,
                                                                     @Query("pageNo") int pageNo);

    //保存分包管理
    @POST("ws/project/pack/saveSubcontract")
    Call<BaseBean> saveSubcontract(@Body SaveSubcontractBean saveSubcontractBean);

    //根据id查找分包商管理详情
    @GET("ws/project/pack/getSubcontractById/{tokenCode}/id/{id}")
    Call<SubcontractByIdBean> getSubcontractById(@Path("tokenCode") String tokenCode, @Path("id") int id);

    //保存分包评价
    @POST("ws/project/pack/saveSubcontractEvaluation")
    Call<BaseBean> saveSubcontractEvaluation(@Body SaveSubcontractEvaluationBean saveSubcontractEvaluationBean);

    //保存分包罚款
    @POST("ws/project/pack/saveSubcontractPenality")
    Call<BaseBean> saveSubcontractPenality(@Body SaveSubcontractPenalityBean saveSubcontractPenalityBean);

    //保存分包扣款
    @POST("ws/project/pack/saveSubcontractChargeback")
    Call<BaseBean> saveSubcontractChargeback(@Body SaveSubcontractChargebackBean saveSubcontractChargebackBean);

    //分包罚款详情
    @GET("ws/project/pack/getSubcontractingPenaltyById/{tokenCode}/id/{id}")
    Call<SubcontractingPenaltyByIdBean> getSubcontractingPenaltyById(@Path("tokenCode") String tokenCode,
                                                                     @Path("id") String id);

    //提交监理审批/待审批列表
    @GET("ws/project/datumManage/getShutdownReports/{tokenCode}/{projId}")
    Call<ShutdownReportsBean> getShutdownReports(@Path("tokenCode") String tokenCode,
                                                 @Path("projId") int projId,
                                                 @Query("pageNo") int pageNo);

    /**
     * 提交监理审批/待审批列表查询
     */
    @GET("ws/owner/projDataAtt/getShutdownReports/{tokenCode}/{companyId}/{projId}")
    Call<ShutdownReportsBean> getShutdownReports(@Path("tokenCode") String tokenCode,
                                                 @Path("companyId") int companyId,
                                                 @Path("projId") int projId,
                                                 @Query("pageNo") int pageNo);

    /**
     * Title-search form of the project-scoped shutdown report list. It shares the path of the
     * pageNo overload but sends reportTitle instead, so no page number goes out. Java chooses it
     * at compile time when the third argument is a String. An int there selects the paged form,
     * and four arguments with companyId second select the ws/owner form. Retrofit drops a null
     * reportTitle from the query, leaving a request with neither a title nor a page.
     */
    @GET("ws/project/datumManage/getShutdownReports/{tokenCode}/{projId}")
    Call<ShutdownReportsBean> getShutdownReports(@Path("tokenCode") String tokenCode,
                                                                       @Path("projId") int projId,
                                                                       @Query("reportTitle") String reportTitle);

    //项目开工报告的审批人
    @GET("ws/project/datumManage/getStartReportAuditors/{tokenCode}/{crId}")
    Call<ShutdownReportAuditorsBean> getStartReportAuditors(@Path("tokenCode") String tokenCode, @Path("crId") String crId);

    /**
     * Owner-side variant of getStartReportAuditors. The path moves under ws/owner/projDataAtt and
     * inserts companyId between tokenCode and crId, so getStartReportAuditors("tok", 4, "c9")
     * targets ws/owner/projDataAtt/getStartReportAuditors/tok/4/c9. It parses into the same
     * ShutdownReportAuditorsBean as the shutdown, recovery, visa, contact sheet and design change
     * auditor lookups, so a change to that bean affects all of them.
     */
    @GET("ws/owner/projDataAtt/getStartReportAuditors/{tokenCode}/{companyId}/{crId}")
    Call<ShutdownReportAuditorsBean> getStartReportAuditors(@Path("tokenCode") String tokenCode,
                                                                @Path("companyId") int companyId,
                                                                @Path("crId") String crId);

    //保存提交监理审批
    @POST("ws/project/datumManage/saveShutdownReport")
    Call<BaseBean> saveShutdownReport(@Body SaveShutdownReportBean saveShutdownReportBean);


    //停工报告的审批人
    @GET("ws/project/datumManage/getShutdownReportAuditors/{tokenCode}/{crId}")
    Call<ShutdownReportAuditorsBean> getShutdownReportAuditors(@Path("tokenCode") String tokenCode,
                                                                   @Path("crId") String crId);

    @GET("ws/owner/projDataAtt/getShutdownReportAuditors/{tokenCode}/{companyId}/{srId}")
    Call<ShutdownReportAuditorsBean> getShutdownReportAuditors(@Path("tokenCode") String tokenCode,
                                                                   @Path("companyId") int companyId,
                                                                   @Path("srId") String srId);

    //提交监理审批/待审批列表详情
    @GET("ws/project/datumManage/getShutdownReport/{tokenCode}/{crId}")
    Call<ShutdownReportDetailBean> getShutdownReport(@Path("tokenCode") String tokenCode,
                                                     @Path("crId") String crId);


    /**
     * Owner-side detail read for one shutdown report, returning the same ShutdownReportDetailBean
     * as the project-scoped form. The two differ only in arity. Passing tokenCode, companyId and
     * srId reaches the ws/owner tree, while tokenCode and crId alone reach ws/project/datumManage.
     * Because srId is a path value, a null srId makes Retrofit throw an IllegalArgumentException
     * before any request is sent.
     */
    @GET("ws/owner/projDataAtt/getShutdownReport/{tokenCode}/{companyId}/{srId}")
    Call<ShutdownReportDetailBean> getShutdownReport(@Path("tokenCode") String tokenCode,
                                                     @Path("companyId") int companyId,
                                                     @Path("srId") String srId);

    /**
     * 复工报告列表
     */
    @GET("ws/owner/projDataAtt/getRecoveryReports/{tokenCode}/{companyId}/{projId}")
    Call<RecoveryReportsBean> getRecoveryReports(@Path("tokenCode") String tokenCode,
                                                 @Path("companyId") int companyId,
                                                 @Path("projId") int projId,
                                                 @Query("pageNo") int pageNo);

    /**
     * Project-scoped recovery report list, paged by pageNo. It differs from the owner listing by
     * lacking companyId, and from the search form by taking an int third argument.
     * getRecoveryReports("tok", 6, 3) requests
     * ws/project/datumManage/getRecoveryReports/tok/6?pageNo=3. The result type
     * RecoveryReportsBean is shared, so response handling written for the owner form applies here
     * unchanged.
     */
    @GET("ws/project/datumManage/getRecoveryReports/{tokenCode}/{projId}")
    Call<RecoveryReportsBean> getRecoveryReports(@Path("tokenCode") String tokenCode,
                                                                       @Path("projId") int projId,
                                                                       @Query("pageNo") int pageNo);

    /**
     * Searches recovery reports by reportTitle on the same project URL. Only the title query is
     * sent, so the request carries no pageNo. For example, a title of "wall" produces
     * ?reportTitle=wall, and Retrofit percent-encodes spaces or non-ASCII characters in the value.
     * Passing null omits the parameter entirely.
     */
    @GET("ws/project/datumManage/getRecoveryReports/{tokenCode}/{projId}")
    Call<RecoveryReportsBean> getRecoveryReports(@Path("tokenCode") String tokenCode,
                                                                @Path("projId") int projId,
                                                                @Query("reportTitle") String reportTitle);

    //复工报告的审批人
    @GET("ws/project/datumManage/getRecoveryReportAuditors/{tokenCode}/{crId}")
    Call<ShutdownReportAuditorsBean> getRecoveryReportAuditors(@Path("tokenCode") String tokenCode,
                                                                        @Path("crId") String crId);

    @GET("ws/owner/projDataAtt/getRecoveryReportAuditors/{tokenCode}/{companyId}/{rId}")
    Call<ShutdownReportAuditorsBean> getRecoveryReportAuditors(@Path("tokenCode") String tokenCode,
                                                               @Path("companyId") int companyId,
                                                               @Path("rId") String rId);

    /**
     * 提交复工报告
     */
    @POST("ws/project/datumManage/saveRecoveryReport")
    Call<BaseBean> saveRecoveryReport(@Body SaveRecoveryReportBean bean);

    /**
     * 复工报告详情
     */
    @GET("ws/project/datumManage/getRecoveryReport/{tokenCode}/{crId}")
    Call<RecoveryReportDetailBean> getRecoveryReport(@Path("tokenCode") String tokenCode,
                                                     @Path("crId") String crId);

    /**
     * Owner-side recovery report detail, with the same return type as the crId form and reached by
     * adding companyId. Both overloads end with a String id, so the compiler separates them only
     * by the int companyId in the middle. Leaving that argument out sends the request to
     * ws/project/datumManage instead, with no compile error.
     */
    @GET("ws/owner/projDataAtt/getRecoveryReport/{tokenCode}/{companyId}/{rId}")
    Call<RecoveryReportDetailBean> getRecoveryReport(@Path("tokenCode") String tokenCode,
                                                     @Path("companyId") int companyId,
                                                     @Path("rId") String rId);

    /**
     * 提交开工报告列表
     */
    @GET("ws/owner/projDataAtt/getStartReports/{tokenCode}/{companyId}/{projId}")
    Call<StartReportsListBean> getStartReports(@Path("tokenCode") String tokenCode,
                                               @Path("companyId") int companyId,
                                               @Path("projId") int projId,
                                               @Query("pageNo") int pageNo);

    //项目周报列表
    @GET("ws/project/report/getReportList/{tokenCode}/projId/{projId}/typeSign/{typeSign}")
    Call<ReportWeekListBean> getReportList(@Path("tokenCode") String tokenCode,
                                                  @Path("projId") int projId,
                                                  @Path("typeSign") String typeSign,
                                                  @Query("reportDate") String reportDate,
                                                  @Query("pageNo") int pageNo);

    //项目日报列表
    @GET("ws/project/report/getDayReportList/{tokenCode}/projId/{projId}")
    Call<DayReportListBean> getDayReportList(@Path("tokenCode") String tokenCode,
                                         @Path("projId") int projId,
                                         @Query("reportDate") String reportDate,
                                         @Query("pageNo") int pageNo);

    //项目进度报表管理
    @GET("ws/project/safety/getProgSpeed/{tokenCode}/{projId}")
    Call<ProgSpeedDetailBean> getProgSpeed(@Path("tokenCode") String tokenCode,
                                           @Path("projId") int projId);

    //保存项目进度
    @POST("ws/project/safety/svaeProgSpeedManage")
    Call<BaseBean> svaeProgSpeedManage(@Body SvaeProgSpeedManageBean svaeProgSpeedManageBean);

    //项目班组列表
    @GET("ws/project/safety/getCwaGroup/{tokenCode}/{projId}")
    Call<CwaGroupListBean> getCwaGroup(@Path("tokenCode") String tokenCode,
                                       @Path("projId") int projId);

    //项目周报详情
    @GET("ws/project/report/getReportById/{tokenCode}/id/{id}")
    Call<WeekReportDetailBean> getReportById(@Path("tokenCode") String tokenCode,
                                             @Path("id") String id);

    //项目日报详情
    @GET("ws/project/report/getDayReportById/{tokenCode}/id/{id}")
    Call<DayReportDetailBean> getDayReportById(@Path("tokenCode") String tokenCode,
                                               @Path("id") String id);

    //验工班组report
    @GET("ws/project/group/getByMemberCwa/{tokenCode}/cwaDate/{cwaDate}/memberId/{memberId}")
    Call<GetByMemberCwaBean> getByMemberCwa(@Path("tokenCode") String tokenCode, @Path("cwaDate") String cwaDate,
                                            @Path("memberId") int memberId);

    //获取工资详情
    @GET("ws/project/group/getMemberCwaWage/{tokenCode}/memberId/{memberId}")
    Call<GetMemberCwaWageBean> getMemberCwaWage(@Path("tokenCode") String tokenCode, @Path("memberId") int memberId);

    //保存工资详情
    @POST("ws/project/group/saveGroupMemberCwaWage")
    Call<BaseBean> saveGroupMemberCwaWage(@Body SaveGroupMemberCwaWageBean saveGroupMemberCwaWageBean);

    //班组成员修改
    @POST("ws/project/group/updateGroupMember")
    Call<BaseBean> updateGroupMember(@Body UpdateGroupMemberBean updateGroupMemberBean);

    //修改保存日报
    @POST("ws/project/report/saveDayReport")
    Call<BaseBean> saveDayReport(@Body SaveDayReportBean saveDayReportBean);

    //保存周报
    @POST("ws/project/report/saveReport")
    Call<BaseBean> saveReport(@Body SaveReportBean saveReportBean);

    /**
     * 提交开工报告
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("ws/project/datumManage/saveStartReport")
    Call<BaseBean> saveStartReport(@Body SaveStartReportBean bean);
    /**
     * 开工报告详情
     */
    @GET("ws/owner/projDataAtt/checkStartReport/{tokenCode}/{companyId}/{crId}")
    Call<KAiGongDetailBean> checkStartReport(@Path("tokenCode") String tokenCode,
                                          @Path("companyId") int companyId,
                                          @Path("crId") String crId);

    /**
     * Project-scoped start report detail, addressed by crId alone under ws/project/datumManage. It
     * parses into the same KAiGongDetailBean as the owner form that takes companyId, so response
     * handling written for one applies to the other. checkStartReport("tok", "k5") requests
     * ws/project/datumManage/checkStartReport/tok/k5.
     */
    @GET("ws/project/datumManage/checkStartReport/{tokenCode}/{crId}")
    Call<KAiGongDetailBean> checkStartReport(@Path("tokenCode") String tokenCode,
                                                     @Path("crId") String crId);
    /**
     * 变更签证列表
     */
    @GET("ws/owner/projDataAtt/getConVisas/{tokenCode}/{companyId}/{projId}")
    Call<ManageBean> getConVisas(@Path("tokenCode") String tokenCode,
                                 @Path("companyId") int companyId,
                                 @Path("projId") int projId,
                                 @Query("pageNo") int pageNo);

    /**
     * Project-scoped change visa list paged by pageNo, with no companyId segment. The getConVisas
     * overloads split as follows: four arguments reach the owner tree, three with an int third
     * argument reach this paged list, and three with a String reach the title search.
     * getConVisas("tok", 2, 1) sends ws/project/datumManage/getConVisas/tok/2?pageNo=1.
     */
    @GET("ws/project/datumManage/getConVisas/{tokenCode}/{projId}")
    Call<ManageBean> getConVisas(@Path("tokenCode") String tokenCode,
                                              @Path("projId") int projId,
                                              @Query("pageNo") int pageNo);

    /**
     * Title search over the same project visa list, sending visaTitle as the only query parameter.
     * Sibling searches use reportTitle, changeTitle, accidentTitle and contactSheetTitle. Each
     * name is sent verbatim as the query key, so the names are not interchangeable. A null
     * visaTitle leaves the query string empty.
     */
    @GET("ws/project/datumManage/getConVisas/{tokenCode}/{projId}")
    Call<ManageBean> getConVisas(@Path("tokenCode") String tokenCode,
                                                @Path("projId") int projId,
                                                @Query("visaTitle") String visaTitle);
    /**
     * 变更签证详情
     */
    @GET("ws/owner/projDataAtt/getConVisa/{tokenCode}/{companyId}/{cvId}")
    Call<ConVisaDetailBean> getConVisa(@Path("tokenCode") String tokenCode,
                                         @Path("companyId") int companyId,
                                         @Path("cvId") String cvId);
    @GET("ws/project/datumManage/getConVisa/{tokenCode}/{crId}")
    Call<ConVisaDetailBean> getConVisa(@Path("tokenCode") String tokenCode,
                                                 @Path("crId") String crId);
    /**
     * 变更签证提交审批人
     */
    @GET("ws/owner/projDataAtt/getConVisaAuditors/{tokenCode}/{companyId}/{cvId}")
    Call<ShutdownReportAuditorsBean> getConVisaAuditors(@Path("tokenCode") String tokenCode,
                                                            @Path("companyId") int companyId,
                                                            @Path("cvId") String cvId);
    /**
     * Project-scoped visa auditor lookup by crId, the two-argument counterpart of the owner form
     * that also takes companyId. Like the other auditor lookups in the interface, it returns
     * ShutdownReportAuditorsBean. execute blocks the calling thread, so on Android it must run off
     * the main thread, while enqueue runs the request in the background and reports through a
     * callback.
     */
    @GET("ws/project/datumManage/getConVisaAuditors/{tokenCode}/{crId}")
    Call<ShutdownReportAuditorsBean> getConVisaAuditors(@Path("tokenCode") String tokenCode,
                                                            @Path("crId") String crId);
    /**
     * 提交变更签证
     */
    @POST("ws/project/datumManage/saveConVisa")
    Call<BaseBean> saveConVisa(@Body SaveConVisaBean bean);

    //材料列表
    @GET("ws/project/material/materialList/{tokenCode}/proId/{proId}")
    Call<MaterialListBeab> materialList(@Path("tokenCode") String tokenCode,
                                        @Path("proId") int proId,
                                        @Query("pageNo") int pageNo);
    //材料详情
    @GET("ws/project/material/materialProducts/{tokenCode}/materialHeadId/{materialHeadId}")
    Call<MaterialProductsDetail> materialProducts(@Path("tokenCode") String tokenCode,
                                                 @Path("materialHeadId") String materialHeadId);

    //生成材料单
    @POST("ws/project/material/saveMateMaterial")
    Call<BaseBean> saveMateMaterial(@Body SaveMateMaterialBean bean);

    //查看材料单
    @GET("ws/financial/cost/selectByPhId/{tokenCode}/{initProjectId}")
    Call<SelectByPhIdBean> selectByPhId(@Path("tokenCode") String tokenCode, @Path("initProjectId") int initProjectId);

    //通过网络获取开工报告发起审批人
    @GET("ws/project/datumManage/getStartReport/{tokenCode}/{projId}")
    Call<AddBaseBaoBean> getStartReport(@Path("tokenCode") String tokenCode, @Path("projId") int projId);

    /**
     * 提交开工报告列表查询
     */
    @GET("ws/project/datumManage/getStartReports/{tokenCode}/{projId}")
    Call<StartReportsListBean> getStartReports(@Path("tokenCode") String tokenCode,
                                           @Path("projId") int projId,
                                           @Query("pageNo") int pageNo);

    /**
     * Title search over project start reports, sharing the path of the pageNo form. Only
     * reportTitle is appended, e.g. ?reportTitle=phase for a title of "phase", and it is omitted
     * when null. The compiler picks this overload when the third argument is a String. The owner
     * form of getStartReports takes four arguments, with companyId second and projId third.
     */
    @GET("ws/project/datumManage/getStartReports/{tokenCode}/{projId}")
    Call<StartReportsListBean> getStartReports(@Path("tokenCode") String tokenCode,
                                           @Path("projId") int projId,
                                           @Query("reportTitle") String reportTitle);

    /**
     * 施工组的保存
     * @param teamBean 班组的参数
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("ws/project/group/saveGroup")
    Call<BaseBean> saveGroup(@Body TeamBean teamBean);

    /**
     * 获取班组列表
     * @param projId 项目id
     * @param type 类型
     * @param pageNo 页码
     */
    @GET("ws/project/group/getGroupList/{tokenCode}/projId/{projId}/groupTypeSign/{groupTypeSign}")
    Call<GroupListBean> getGroupList(@Path("tokenCode") String tokenCode,
                                     @Path("projId") int projId,
                                     @Path("groupTypeSign") String type,
                                     @Query("pageNo") int pageNo);

    /**
     * 保存工作班组列表
     */
    @POST("ws/project/group/saveGroupList")
    Call<BaseBean> saveGroupList(@Body SaveGroupListBean saveGroupListBean);

    /**
     * 生产经营
     * 班组成员读取
     */
    @GET("ws/project/group/getGroupMemberById/{tokenCode}/id/{id}")
    Call<GroupMemberByIdBean> getGroupMemberById(@Path("tokenCode") String tokenCode,
                                                 @Path("id") int id);
    /**
     * Owner-side read of one group member, served from ws/owner/cwa rather than the projDataAtt
     * tree used by the other owner endpoints. Both overloads take int ids, so the compiler
     * separates them purely by argument count. getGroupMemberById("tok", 4, 30) yields
     * ws/owner/cwa/getGroupMemberById/tok/4/30. The two-argument form keeps a literal id segment
     * instead: ws/project/group/getGroupMemberById/tok/id/30.
     */
    @GET("ws/owner/cwa/getGroupMemberById/{tokenCode}/{companyId}/{id}")
    Call<GroupMemberByIdBean> getGroupMemberById(@Path("tokenCode") String tokenCode,
                                                 @Path("companyId") int companyId,
                                                 @Path("id") int id);
    /**
     * 保存组成员
     */
    @POST("ws/project/group/saveGroupMember")
    Call<BaseBean> saveGroupMember(@Body SaveGroupMemberBean saveGroupMemberBean);

    /**
     * 查询班组成员列表(验工)
     */
    @GET("ws/project/group/getGroupCwaMemberList/{tokenCode}/groupId/{groupId}/{date}")
    Call<GroupMemberListBean> getGroupCwaMemberList(@Path("tokenCode") String tokenCode,
                                                    @Path("groupId") int groupId,
                                                    @Path("date") String date);

    /**
     * 查询班组成员列表(签到核算)
     */
    @GET("ws/project/group/getGroupMemberList/{tokenCode}/groupId/{groupId}")
    Call<GroupMemberListBean> getGroupMemberList(@Path("tokenCode") String tokenCode,
                                                 @Path("groupId") int groupId,
                                                 @Query("pageNo") int pageNo);

    //组人员信息保存
    @POST("ws/project/group/saveGroupMemberList")
    Call<BaseBean> saveGroupMemberList(@Body SaveGroupMemberListBean saveGroupMemberListBean);

    // 事故列表
    @GET("ws/project/safety/getAccidents/{tokenCode}/{projId}")
    Call<AccidentsBean> getAccidents(@Path("tokenCode") String tokenCode,
                                     @Path("projId") int projId,
                                     @Query("pageNo") int pageNo);

    /**
     * Owner-side accident list, with companyId then projId as path segments and pageNo as a query.
     * Both ids are ints, so swapping them compiles without complaint and sends the wrong ids.
     * getAccidents("tok", 4, 7, 1) must put the company first to produce
     * ws/owner/projDataAtt/getAccidents/tok/4/7?pageNo=1.
     */
    @GET("ws/owner/projDataAtt/getAccidents/{tokenCode}/{companyId}/{projId}")
    Call<AccidentsBean> getAccidents(@Path("tokenCode") String tokenCode,
                                     @Path("companyId") int companyId,
                                     @Path("projId") int projId,
                                     @Query("pageNo") int pageNo);

    /**
     * Accident title search on the project list URL, sending accidentTitle instead of pageNo. The
     * compiler chooses it over the paged three-argument form only when the third argument is a
     * String. Passing null omits accidentTitle, leaving a request that carries neither a title nor
     * a page.
     */
    @GET("ws/project/safety/getAccidents/{tokenCode}/{projId}")
    Call<AccidentsBean> getAccidents(@Path("tokenCode") String tokenCode,
                                     @Path("projId") int projId,
                                     @Query("accidentTitle") String accidentTitle);

    // 安全事故
    @GET("ws/project/safety/getAccident/{tokenCode}/{id}")
    Call<AccidentsDetailsBean> getAccident(@Path("tokenCode") String tokenCode,
                                           @Path("id") String id);

    /**
     * Owner-side accident detail, keyed by ssaId after companyId, and parsing into the same
     * AccidentsDetailsBean as the project form that takes only id. getAccident("tok", 4, "a1")
     * yields ws/owner/projDataAtt/getAccident/tok/4/a1. The project form yields
     * ws/project/safety/getAccident/tok/a1, under the safety tree rather than datumManage.
     */
    @GET("ws/owner/projDataAtt/getAccident/{tokenCode}/{companyId}/{ssaId}")
    Call<AccidentsDetailsBean> getAccident(@Path("tokenCode") String tokenCode,
                                           @Path("companyId") int companyId,
                                           @Path("ssaId") String ssaId);

    // 保存 事故单位
    @POST("ws/project/safety/saveAccident")
    Call<BaseBean> saveAccident(@Body SaveAccidentBean saveAccidentBean);

    // 联系单列表
    @GET("ws/project/datumManage/getContactSheets/{tokenCode}/{projId}")
    Call<ContactSheetsBean> getContactSheets(@Path("tokenCode") String tokenCode,
                                                @Path("projId") int projId,
                                                @Query("pageNo") int pageNo);

    /**
     * Owner-side contact sheet list. As with the other owner lists, companyId precedes projId and
     * both are ints, so the compiler does not check their order in the call. With companyId 4,
     * projId 7 and pageNo 2, the request is
     * ws/owner/projDataAtt/getContactSheets/tok/4/7?pageNo=2.
     */
    @GET("ws/owner/projDataAtt/getContactSheets/{tokenCode}/{companyId}/{projId}")
    Call<ContactSheetsBean> getContactSheets(@Path("tokenCode") String tokenCode,
                                             @Path("companyId") int companyId,
                                             @Path("projId") int projId,
                                             @Query("pageNo") int pageNo);

    /**
     * Contact sheet search by contactSheetTitle on the project URL, with no pageNo in the request.
     * A String third argument selects this overload. A null title drops the parameter, so the
     * request matches the paged URL minus its query string.
     */
    @GET("ws/project/datumManage/getContactSheets/{tokenCode}/{projId}")
    Call<ContactSheetsBean> getContactSheets(@Path("tokenCode") String tokenCode,
                                                @Path("projId") int projId,
                                                @Query("contactSheetTitle") String contactSheetTitle);

    // 联系单详情
    @GET("ws/project/datumManage/getContactSheet/{tokenCode}/{csId}")
    Call<ContactSheetDetailBean> getContactSheet(@Path("tokenCode") String tokenCode,
                                                 @Path("csId") String csId);

    /**
     * Owner-side contact sheet detail. Both forms name the placeholder csId, and the extra int
     * companyId alone routes the call to ws/owner/projDataAtt. For companyId 4 and csId "s8" the
     * path is ws/owner/projDataAtt/getContactSheet/tok/4/s8.
     */
    @GET("ws/owner/projDataAtt/getContactSheet/{tokenCode}/{companyId}/{csId}")
    Call<ContactSheetDetailBean> getContactSheet(@Path("tokenCode") String tokenCode,
                                                 @Path("companyId") int companyId,
                                                 @Path("csId") String csId);

    // 项目负责人提交联系单的审批人
    @GET("ws/owner/projDataAtt/getContactSheetAuditors/{tokenCode}/{companyId}/{csId}")
    Call<ShutdownReportAuditorsBean> getContactSheetAuditors(@Path("tokenCode") String tokenCode,
                                                                 @Path("companyId") int companyId,
                                                                 @Path("csId") String csId);

    /**
     * Project-scoped contact sheet auditor lookup by csId, the two-argument form of the owner
     * lookup. The result shares ShutdownReportAuditorsBean with the other auditor queries. The
     * path value is URL-encoded, so an id containing a slash stays one segment instead of adding
     * path levels.
     */
    @GET("ws/project/datumManage/getContactSheetAuditors/{tokenCode}/{csId}")
    Call<ShutdownReportAuditorsBean> getContactSheetAuditors(@Path("tokenCode") String tokenCode,
                                                                 @Path("csId") String csId);

    /**
     * 保存同行
     * @param detailAddCreate 保存同行的实体类对象
     * @return 返回数据
     */
    @POST("ws/marketing/peer/save")
    Call<BaseBean> save(@Body DetailAddCreate detailAddCreate);

    /**
     * 保存客户
     * @param saveCustBean 保存客户的实体类对象
     * @return 返回数据
     */
    @POST("ws/marketing/cust/save")
    Call<BaseBean> save(@Body SaveCustBean saveCustBean);

    //保存联系单
    @POST("ws/project/datumManage/saveContactSheet")
    Call<BaseBean> saveContactSheet(@Body SaveContactSheetBean saveContactSheetBean);

    // 设计变更列表
    @GET("ws/project/datumManage/getDesignChanges/{tokenCode}/{projId}")
    Call<DesignChangesBean> getDesignChanges(@Path("tokenCode") String tokenCode,
                                                @Path("projId") int projId,
                                                @Query("pageNo") int pageNo);

    /**
     * Owner-side design change list. Four arguments route here, three with an int third argument
     * route to the project list, and three with a String route to the changeTitle search.
     * getDesignChanges("tok", 4, 7, 1) sends
     * ws/owner/projDataAtt/getDesignChanges/tok/4/7?pageNo=1.
     */
    @GET("ws/owner/projDataAtt/getDesignChanges/{tokenCode}/{companyId}/{projId}")
    Call<DesignChangesBean> getDesignChanges(@Path("tokenCode") String tokenCode,
                                             @Path("companyId") int companyId,
                                             @Path("projId") int projId,
                                             @Query("pageNo") int pageNo);

    /**
     * Design change search by changeTitle on the project list URL; the request carries only the
     * title query. With a title of "beam" the URL ends /tok/7?changeTitle=beam, and a null title
     * drops the parameter.
     */
    @GET("ws/project/datumManage/getDesignChanges/{tokenCode}/{projId}")
    Call<DesignChangesBean> getDesignChanges(@Path("tokenCode") String tokenCode,
                                                @Path("projId") int projId,
                                                @Query("changeTitle") String changeTitle);

    // 设计变更详情
    @GET("ws/project/datumManage/getDesignChange/{tokenCode}/{crId}")
    Call<DesignChangeDetailBean> getDesignChange(@Path("tokenCode") String tokenCode,
                                                 @Path("crId") String crId);

    /**
     * Owner-side design change detail, keyed by dcId after companyId; the project form keys the
     * same bean by crId. Only argument count separates the two. getDesignChange("tok", 4, "d2")
     * goes to ws/owner/projDataAtt/getDesignChange/tok/4/d2, and getDesignChange("tok", "d2") goes
     * to ws/project/datumManage/getDesignChange/tok/d2.
     */
    @GET("ws/owner/projDataAtt/getDesignChange/{tokenCode}/{companyId}/{dcId}")
    Call<DesignChangeDetailBean> getDesignChange(@Path("tokenCode") String tokenCode,
                                                 @Path("companyId") int companyId,
                                                 @Path("dcId") String dcId);

    // 设计变更的审批人
    @GET("ws/owner/projDataAtt/getDesignChangeAuditors/{tokenCode}/{companyId}/{dcId}")
    Call<ShutdownReportAuditorsBean> getDesignChangeAuditors(@Path("tokenCode") String tokenCode,
                                                                 @Path("companyId") int companyId,
                                                                 @Path("dcId") String dcId);

    /**
     * Project-scoped design change auditor lookup, the last of the auditor queries that share
     * ShutdownReportAuditorsBean. The save that follows posts a SaveDesignChangeBean as the
     * request body through whichever converter the Retrofit instance was built with. Because it
     * returns Call<BaseBean>, callers read the outcome through that base bean rather than a type
     * specific to design changes.
     */
    @GET("ws/project/datumManage/getDesignChangeAuditors/{tokenCode}/{crId}")
    Call<ShutdownReportAuditorsBean> getDesignChangeAuditors(@Path("tokenCode") String tokenCode,
                                                                 @Path("crId") String crId);
    //保存设计变更
    @POST("ws/project/datumManage/saveDesignChange")
    Call<BaseBean> saveDesignChange(@Body SaveDesignChangeBean saveDesignChangeBean);

}
