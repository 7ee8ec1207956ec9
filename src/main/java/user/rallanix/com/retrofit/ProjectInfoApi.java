/*
 * Declares the Retrofit endpoints for marketing data: project lists and details, peer companies
 * and their analysis records, customers and visits, and the lookup lists and POSTs used to create,
 * edit, update and audit projects. Several lists come in pairs on the same path, one paged with
 * pageNo and pageSize and one filtered by searchString. A caller therefore picks paging or
 * searching per request, not both. Call methods run on execute or enqueue, while Observable
 * methods run on subscription and need an RxJava call adapter.
 */
package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.yingxiao.manager.bean.BidUpdataResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CompanyListDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CompanyListDetailDetailsBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CompanyLlistBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustomDetailPostBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustomDetailPostResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.DetailAdd;
import user.rallanix.com.activity.app.yingxiao.manager.bean.NewProjectBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.NewProjectResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectAreaBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectAuditBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectDepartmentBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoShenhePostBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoShenheresBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectTypeListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveVisitBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.VisitBean;
import user.rallanix.com.base.BaseBean;

public interface ProjectInfoApi {
    /**
     * pageNo and pageSize are int query values, so both are always sent. For example, page 2 with
     * size 20 yields ?pageNo=2&pageSize=20.
     */
    @GET("ws/marketing/project/list/{loginUserId}/{tokenCode}")
    Observable<ProjectInfoListBean> getProjectInfoList(@Path("loginUserId") int loginUserId, @Path("tokenCode") String tokenCode,
                                                       @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Uses the same path as getProjectInfoList but sends only searchString, with no paging. A null
     * searchString drops the parameter, leaving an unpaged, unfiltered request.
     */
    @GET("ws/marketing/project/list/{loginUserId}/{tokenCode}")
    Observable<ProjectInfoListBean> getProjectInfoListSearch(@Path("loginUserId") int loginUserId, @Path("tokenCode") String tokenCode,
                                                             @Query("searchString") String searchString);

    /**
     * Returns the raw body as a String rather than a bean. This needs a converter on the Retrofit
     * instance that can produce String; without one, Retrofit throws when it creates this call.
     */
    @GET("ws/marketing/project/list/{loginUserId}/{tokenCode}")
    Call<String> getProjectInfoList2(@Path("loginUserId") int loginUserId, @Path("tokenCode") String tokenCode);

    @GET("ws/marketing/project/queryMakProjectDetails/{projectId}/{tokenCode}")
    Call<ProjectInfoDetailBean> getProjectInfoDetail(@Path("projectId") int projectId, @Path("tokenCode") String tokenCode);

    /**
     * Paged peer-company list; getStringCompanySea below hits the same path with a search term
     * instead of paging.
     */
    @GET("ws/marketing/peer/company/list/{tokenCode}")
    Observable<CompanyLlistBean> getStringCompany(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("ws/marketing/peer/company/list/{tokenCode}")
    Observable<CompanyLlistBean> getStringCompanySea(@Path("tokenCode") String tokenCode, @Query("searchString") String searchString);


    /**
     * company fills a path segment, so company "x" and token "t" give
     * ws/marketing/peer/x/list/t?pageNo=...&pageSize=...
     */
    @GET("ws/marketing/peer/{company}/list/{tokenCode}")
    Observable<CompanyListDetailBean> getStringMarketing(@Path("company") String company, @Path("tokenCode") String tokenCode,
                                                        @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * This is the search variant of getStringMarketing: same path, only searchString in the query.
     */
    @GET("ws/marketing/peer/{company}/list/{tokenCode}")
    Observable<CompanyListDetailBean> getStringMarketingSea(@Path("company") String company, @Path("tokenCode") String tokenCode,
                                                            @Query("searchString") String searchString);

    /**
     * Fetches one peer analysis record by analyId.
     */
    @GET("ws/marketing/peer/info/{analyId}/{tokenCode}")
    Call<CompanyListDetailDetailsBean> getStringanalyId(@Path("analyId") int analyId, @Path("tokenCode") String tokenCode);

    /**
     * These static headers are added to every request of this method, and Retrofit takes the
     * Content-Type header as the body's media type.
     */
    @Headers({"Accept:application/json",
            "Content-Type:application/json"})
    @POST("ws/marketing/peer/edit")
    Call<BaseBean> addedit(@Body DetailAdd detailAdd);

    @GET("ws/marketing/cust/info/{custId}/{tokenCode}")
    Call<CustDetailBean> getStringInfo(@Path("custId") int custId, @Path("tokenCode") String tokenCode);

    /**
     * Paged customer list for loginUserId; getClientSea is its search-only twin.
     */
    @GET("ws/marketing/cust/list/{loginUserId}/{tokenCode}")
    Observable<CustListBean> getClient(@Path("loginUserId") int loginUserId, @Path("tokenCode") String tokenCode,
                                       @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("ws/marketing/cust/list/{loginUserId}/{tokenCode}")
    Observable<CustListBean> getClientSea(@Path("loginUserId") int loginUserId, @Path("tokenCode") String tokenCode, @Query("searchString") String searchString);

    /**
     * Posts a VisitBean and reads the reply as SaveVisitBean.
     */
    @POST("ws/marketing/cust/visit/save")
    Call<SaveVisitBean> postSavevisit(@Body VisitBean visitBean);

    /**
     * Unlike most POSTs here, this returns an Observable, so the update is sent only when
     * subscribed.
     */
    @POST("ws/marketing/cust/update")
    Observable<CustomDetailPostResultBean> updataPost(@Body CustomDetailPostBean customDetailPostBean);

    @GET("ws/marketing/project/queryDeptList/{tokenCode}")
    Call<ProjectDepartmentBean> queryDeptList(@Path("tokenCode") String tokenCode);

    /**
     * Lookup keyed by parentId, placed before tokenCode like queryProjectTypeList below.
     */
    @GET("ws/marketing/project/queryAreaList/{parentId}/{tokenCode}")
    Call<ProjectAreaBean> getProjectArea(@Path("parentId") int parentId, @Path("tokenCode") String tokenCode);

    @GET("ws/marketing/project/queryProjectTypeList/{parentTypeId}/{tokenCode}")
    Call<ProjectTypeListBean> queryProjectTypeList(@Path("parentTypeId") int parentTypeId, @Path("tokenCode") String tokenCode);

    /**
     * Body-only POST; the response bean NewProjectResultBean carries the server's reply.
     */
    @POST("ws/marketing/project/saveMakProject")
    Call<NewProjectResultBean> postNewProject(@Body NewProjectBean newProjectBean);

    @POST("ws/marketing/project/state/save")
    Call<ProjectInfoShenheresBean> postShenhe(@Body ProjectInfoShenhePostBean projectInfoShenhePostBean);

    /**
     * Audit POST whose result is read into BidUpdataResultBean.
     */
    @POST("ws/marketing/project/audit")
    Call<BidUpdataResultBean> auditPost(@Body ProjectAuditBean projectAuditBean);

}
