/*
 * Declares the Retrofit endpoints behind the statistics screens. Each method maps to a relative
 * URL under ws/, fills {name} segments from @Path arguments and appends @Query arguments, and the
 * Retrofit converter parses the reply body into the named bean. Many reports come in pairs on one
 * URL: a paged overload sends pageNo and pageSize, and a search overload sends only a name or
 * title. Detail calls then take ids in the path. Observable methods need an RxJava call adapter on
 * the Retrofit instance and start the request only on subscription, while Call methods start on
 * execute or enqueue. Nothing is stored here, so the GET calls carry tokenCode themselves.
 */
package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.tongjifenxi.bean.CerticicateDatailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.CertificateListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.CostProfitBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ExpendContractBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.IncomeContractBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.LicenseDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.LicenseListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.OMGBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.OMMBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.OMOwnerBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.OperationsManagementListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageMoneyDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageMoneyListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialSecListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectPlanDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectPlanListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectRunListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectStateBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectStateDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.SatisticsAnalyzeDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.SatisticsAnalyzeDetailDateBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.SatisticsAnalyzeListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffManageListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffManageTaskBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffmanageCheckBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.StatisticsSearchBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.SupplierDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.SupplierListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.DetailAddCreate;
import user.rallanix.com.activity.app.yingxiao.manager.bean.PeerSelectProBean;
import user.rallanix.com.base.BaseBean;

//统计分析
public interface SatisticsAnalyzeApi {

    //工程成本
    @GET("ws/financial/cost/selectgGetById/{tokenCode}/{initProjectId}")
    Observable<ProjectManageMoneyDetailBean> selectgGetById(@Path("tokenCode") String tokenCode,
                                                            @Path("initProjectId") int initProjectId);


    //市场营销
    @GET("ws/statistics/marketing/selectStatisticsMarketings/{tokenCode}")
    Call<SatisticsAnalyzeListBean> selectStatisticsMarketings(@Path("tokenCode") String tokenCode,
                                                              @Query("year") String year,
                                                              @Query("querter") String quarter,
                                                              @Query("month") String month);

    /**
     * Same URL as the GET above but without the token segment. The search bean is serialized by
     * the Retrofit converter as the request body, and the reply is read as the list bean.
     */
    @POST("ws/statistics/marketing/selectStatisticsMarketings")
    Observable<SatisticsAnalyzeListBean> selectStatisticsMarketing(@Body StatisticsSearchBean statisticsSearchBean);

    /**
     * Java overload of the previous method on the same POST URL, told apart only by the body type.
     * Passing a SatisticsAnalyzeDetailDateBean picks this one, and the reply is parsed as the
     * detail bean and returned as a Call instead of an Observable.
     */
    @POST("ws/statistics/marketing/selectStatisticsMarketings")
    Call<SatisticsAnalyzeDetailBean> selectStatisticsMarketing(@Body SatisticsAnalyzeDetailDateBean year);

    /**
     * Third method by this name, a GET on the singular selectStatisticsMarketing path. deptId is
     * an int, so it is always written into the URL; for example, token abc and deptId 7 give
     * ws/statistics/marketing/selectStatisticsMarketing/abc/7.
     */
    @GET("ws/statistics/marketing/selectStatisticsMarketing/{tokenCode}/{deptId}")
    Call<SatisticsAnalyzeDetailBean> selectStatisticsMarketing(@Path("tokenCode") String tokenCode,
                                                               @Path("deptId") int deptId);



    //市场营销 同行
    @POST("ws/marketing/peer/save")
    Call<BaseBean> save(@Body DetailAddCreate detailAddCreate);

    @GET("ws/marketing/peer/save/{peerCompany}/list/{tokenCode}")
    Call<PeerSelectProBean> save(@Path("peerCompany") String peerCompany,
                                                      @Path("tokenCode") String tokenCode);



    //项目立项
    @GET("ws/statistics/marketingProject/selecMakProjects/{tokenCode}")
    Observable<ProjectManageListBean> selecMakProjects(@Path("tokenCode") String tokenCode,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * Search form of the paged call above on the same URL. Only projectTitle is sent, with no
     * pageNo or pageSize, and Retrofit leaves a null projectTitle out of the query string.
     */
    @GET("ws/statistics/marketingProject/selecMakProjects/{tokenCode}")
    Observable<ProjectManageListBean> selecMakProjects(@Path("tokenCode") String tokenCode,
                                                       @Query("projectTitle") String projectTitle);

    /**
     * Detail by project id. The literal xmid segment sits between the token and the id, so xmid 12
     * yields .../getMakProjectById/{tokenCode}/xmid/12.
     */
    @GET("ws/statistics/marketingProject/getMakProjectById/{tokenCode}/xmid/{xmid}")
    Call<ProjectManageDetailBean> getMakProjectById(@Path("tokenCode") String tokenCode,
                                                    @Path("xmid") int xmid);

    //项目效率 Speed
    @GET("ws/statistics/projectSpeed/selecProjectSpeeds/{tokenCode}")
    Observable<ProjectPlanListBean> selecProjectSpeeds(@Path("tokenCode") String tokenCode,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * Title search on the project speed list, paired with the paged overload in the same way as
     * selecMakProjects; Java picks the overload at compile time from the argument types.
     */
    @GET("ws/statistics/projectSpeed/selecProjectSpeeds/{tokenCode}")
    Observable<ProjectPlanListBean> selecProjectSpeeds(@Path("tokenCode") String tokenCode,
                                                       @Query("projectTitle") String projectTitle);

    /**
     * Speed detail, built like getMakProjectById but returned as an Observable, so no request is
     * made until it is subscribed.
     */
    @GET("ws/statistics/projectSpeed/getProjectSpeedById/{tokenCode}/xmid/{xmid}")
    Observable<ProjectPlanDetailBean> getProjectSpeedById(@Path("tokenCode") String tokenCode,
                                                          @Path("xmid") int xmid);


    //员工绩效
    @GET("ws/statistics/staff/selectSatffManages/{tokenCode}")
    Observable<StaffManageListBean> selectSatffManages(@Path("tokenCode") String tokenCode,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("year") String year,
                                                       @Query("quarter") int quarter,
                                                       @Query("month") int month,
                                                       @Query("deptId") int deptId);

    /**
     * User name search on the staff list URL, sending none of the paged overload's filters. In the
     * paged overload, quarter, month and deptId are ints and always appear in the query, so 0 is
     * sent as 0, while a null year is omitted.
     */
    @GET("ws/statistics/staff/selectSatffManages/{tokenCode}")
    Observable<StaffManageListBean> selectSatffManages(@Path("tokenCode") String tokenCode,
                                                       @Query("userName") String userName);

    /**
     * Per-user task data: userId goes in the path and addDateTime in the query, and addDateTime is
     * left out when null. The next two methods share this shape and the StaffManageTaskBean reply
     * type and differ only in the path segment.
     */
    @GET("ws/statistics/staff/selectSatffManage/{tokenCode}/{userId}")
    Observable<StaffManageTaskBean> selectSatffManage(@Path("tokenCode") String tokenCode,
                                                      @Path("userId") int userId,
                                                      @Query("addDateTime") String addDateTime);

    /**
     * Records for the same user and date, on the selectRecord path.
     */
    @GET("ws/statistics/staff/selectRecord/{tokenCode}/{userId}")
    Observable<StaffManageTaskBean> selectRecord(@Path("tokenCode") String tokenCode,
                                                 @Path("userId") int userId,
                                                 @Query("addDateTime") String addDateTime);

    /**
     * Performance for the same user and date, on the selectPerformance path.
     */
    @GET("ws/statistics/staff/selectPerformance/{tokenCode}/{userId}")
    Observable<StaffManageTaskBean> selectPerformance(@Path("tokenCode") String tokenCode,
                                                      @Path("userId") int userId,
                                                      @Query("addDateTime") String addDateTime);
    //员工考勤
    @GET("ws/oa/cwaInternal/GetUserCwaDetailByUserIdAndMonth/{tokenCode}/{userId}/{checkDateTime}")
    Observable<StaffmanageCheckBean> GetUserCwaDetailByUserIdAndMonth(@Path("tokenCode") String tokenCode,
                                                                      @Path("userId") int userId,
                                                                      @Path("checkDateTime") String checkDateTime);

    //供应商 Suppliers
    @GET("ws/statistics/supplier/selectSuppliers/{tokenCode}")
    Observable<SupplierListBean> selectSuppliers(@Path("tokenCode") String tokenCode,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

    /**
     * Same URL as selectSuppliers with only supplierName in the query; the Sea suffix keeps it a
     * separate method name from the paged call.
     */
    @GET("ws/statistics/supplier/selectSuppliers/{tokenCode}")
    Observable<SupplierListBean> selectSuppliersSea(@Path("tokenCode") String tokenCode,
                                                    @Query("supplierName") String supplierName);

    /**
     * Also the selectSuppliers list URL, sending only pssId in the query, but the reply is parsed
     * as SupplierDetailBean. It is returned as a Call, so the caller must execute or enqueue it.
     */
    @GET("ws/statistics/supplier/selectSuppliers/{tokenCode}")
    Call<SupplierDetailBean> selectSuppliersDetail(@Path("tokenCode") String tokenCode,
                                                   @Query("pssId") int pssId);


    //物料成本
    @GET("ws/statistics/proMatCost/selectProjects/{tokenCode}")
    Observable<ProjectMaterialListBean> selectProjects(@Path("tokenCode") String tokenCode,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * Title search on the material cost project list, with no paging parameters.
     */
    @GET("ws/statistics/proMatCost/selectProjects/{tokenCode}")
    Observable<ProjectMaterialListBean> selectProjects(@Path("tokenCode") String tokenCode,
                                                       @Query("projectTitle") String projectTitle);
    /**
     * Material detail addressed entirely by the path: both ids and productName fill segments in
     * that order. productName is percent-encoded into its segment, so spaces or non-ASCII
     * characters in a name still yield a valid URL.
     */
    @GET("ws/statistics/proMatCost/selectGoodsDetail/{tokenCode}/{projId}/{makProId}/{productName}")
    Observable<ProjectMaterialDetailBean> selectGoodsDetail(@Path("tokenCode") String tokenCode,
                                                            @Path("projId") int projId,
                                                            @Path("makProId") int makProId,
                                                            @Path("productName") String productName);

    /**
     * Paged product names for one project: projId fixes the project in the path, while pageNo and
     * pageSize page through its products.
     */
    @GET("ws/statistics/proMatCost/getProductNames/{tokenCode}/{projId}")
    Observable<ProjectMaterialSecListBean> getProductNames(@Path("tokenCode") String tokenCode,
                                                           @Path("projId")int projId,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * Name search within one project's products. Here productName is a query parameter, unlike
     * selectGoodsDetail, where it is a path segment.
     */
    @GET("ws/statistics/proMatCost/getProductNames/{tokenCode}/{projId}")
    Observable<ProjectMaterialSecListBean> getProductNames(@Path("tokenCode") String tokenCode,
                                                           @Path("projId")int projId,
                                                           @Query("productName") String productName);

    // 项目运行状况
    @GET("ws/statistics/projectRun/selectProjRuns/{tokenCode}")
    Observable<ProjectStateBean> selectProjRuns(@Path("tokenCode") String tokenCode,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);

    /**
     * Title search on the project run list.
     */
    @GET("ws/statistics/projectRun/selectProjRuns/{tokenCode}")
    Observable<ProjectStateBean> selectProjRuns(@Path("tokenCode") String tokenCode,
                                                @Query("projectTitle") String projectTitle);

    /**
     * Run status needs both projId and makProjId, placed in the path in that order.
     */
    @GET("ws/statistics/projectRun/selectProjRunStatus/{tokenCode}/{projId}/{makProjId}")
    Observable<ProjectStateDetailBean> selectProjRunStatus(@Path("tokenCode") String tokenCode,
                                                           @Path("projId") int projId,
                                                           @Path("makProjId") int makProjId);

    //运营管理
    @GET("ws/stat/oper/list/{tokenCode}")
    Observable<OperationsManagementListBean> getList(@Path("tokenCode") String tokenCode,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);

    @GET("ws/stat/oper/list/{tokenCode}")
    Observable<OperationsManagementListBean> getListSea(@Path("tokenCode") String tokenCode,
                                                        @Query("projectName") String pageNo);

    //项目金额
    @GET("ws/statistics/projManage/selectProjectManages/{tokenCode}")
    Observable<ProjectRunListBean> selectProject(@Path("tokenCode") String tokenCode,
                                                   @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    /**
     * Title search on the project amount list.
     */
    @GET("ws/statistics/projManage/selectProjectManages/{tokenCode}")
    Observable<ProjectRunListBean> selectProject(@Path("tokenCode") String tokenCode,
                                                 @Query("projectTitle") String projectTitle);

    /**
     * Income contracts for one project. This method and getProjectExpend take the same two ids in
     * the same path order and differ only in the path segment and the reply bean.
     */
    @GET("ws/statistics/projManage/getProjectIncome/{tokenCode}/{projId}/{makProjId}")
    Observable<IncomeContractBean> getProjectIncome(@Path("tokenCode") String tokenCode,
                                                    @Path("projId") int projId,
                                                    @Path("makProjId") int makProjId);

    /**
     * Expenditure counterpart of getProjectIncome.
     */
    @GET("ws/statistics/projManage/getProjectExpend/{tokenCode}/{projId}/{makProjId}")
    Observable<ExpendContractBean> getProjectExpend(@Path("tokenCode") String tokenCode,
                                                    @Path("projId") int projId,
                                                    @Path("makProjId") int makProjId);

    //项目管理成本
    @GET("ws/statistics/manageCost/selectManageCosts/{tokenCode}")
    Observable<ProjectManageMoneyListBean> selectManageCosts(@Path("tokenCode") String tokenCode,
                                                             @Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize);

    /**
     * Title search on the management cost list.
     */
    @GET("ws/statistics/manageCost/selectManageCosts/{tokenCode}")
    Observable<ProjectManageMoneyListBean> selectManageCosts(@Path("tokenCode") String tokenCode,
                                                           @Query("projectTitle") String projectTitle);


    //获取预算成本
    @GET("ws/financial/cost/getBudgetCost/{tokenCode}/{initProjectId}")
    Observable<CostProfitBean> getBudgetCost(@Path("tokenCode") String tokenCode,
                                                             @Path("initProjectId") int initProjectId);


    //CAR证书 Certificate
    @GET("ws/statistics/rmCert/selecRmCerts/{tokenCode}/certType/1")
    Observable<CertificateListBean> getRmCertById(@Path("tokenCode") String tokenCode);

    /**
     * Certificate search: certType 1 is fixed in the path, and certificateName is the only query
     * parameter.
     */
    @GET("ws/statistics/rmCert/selecRmCerts/{tokenCode}/certType/1")
    Observable<CertificateListBean> getRmCertByIdSea(@Path("tokenCode") String tokenCode,
                                                     @Query("certificateName") String certificateName);

    /**
     * List of certType 2 entries, parsed as LicenseListBean instead of CertificateListBean; the
     * type number is the only URL difference from the certType 1 list.
     */
    @GET("ws/statistics/rmCert/selecRmCerts/{tokenCode}/certType/2")
    Observable<LicenseListBean> getRmCertLicenseById(@Path("tokenCode") String tokenCode);

    /**
     * Name search among certType 2 entries, using the same query key as the certType 1 search.
     */
    @GET("ws/statistics/rmCert/selecRmCerts/{tokenCode}/certType/2")
    Observable<LicenseListBean> getRmCertLicenseByIdSea(@Path("tokenCode") String tokenCode,
                                                        @Query("certificateName") String certificateName);

    /**
     * Overload of the certificate list method: adding an int id switches to the getRmCertById path
     * and a detail reply. For example, id 5 gives .../getRmCertById/{tokenCode}/certType/1/id/5.
     */
    @GET("ws/statistics/rmCert/getRmCertById/{tokenCode}/certType/1/id/{id}")
    Observable<CerticicateDatailBean> getRmCertById(@Path("tokenCode") String tokenCode,
                                                    @Path("id") int id);

    /**
     * certType 2 version of the previous detail call, with its own method name and a
     * LicenseDetailBean reply.
     */
    @GET("ws/statistics/rmCert/getRmCertById/{tokenCode}/certType/2/id/{id}")
    Observable<LicenseDetailBean> getRmCertByIdLicense(@Path("tokenCode") String tokenCode,
                                                       @Path("id") int id);

    // 运营管理明细
    @GET("ws/stat/oper/salary/{defineId}/{tokenCode}")
    Observable<OMGBean> salary(@Path("tokenCode") String tokenCode,
                                 @Path("defineId") int defineId);

    @GET("ws/stat/oper/owner/{defineId}/{tokenCode}")
    Observable<OMOwnerBean> getOwner(@Path("tokenCode") String tokenCode,
                               @Path("defineId") int defineId);
    /**
     * Alarm details for the same defineId, with the same name-based path binding as getOwner.
     */
    @GET("ws/stat/oper/alarm/{defineId}/{tokenCode}")
    Observable<OMMBean> alarm(@Path("tokenCode") String tokenCode,
                               @Path("defineId") int defineId);
}
