/*
 * Declares the Retrofit endpoints of the purchase module: suppliers and their evaluations,
 * purchase contracts, purchase plans, sporadic purchase plans, the material library and material
 * issue. Every GET puts tokenCode in its URL path, and every POST sends a single serialized body
 * and returns BaseBean. Each method only builds a Call. Nothing reaches the network until the
 * caller runs execute or enqueue, and a Call runs once, so a retry needs clone(). Several list
 * endpoints come in overloaded pairs with the same URL: one sends a page number, the other sends a
 * search term.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import user.rallanix.com.activity.app.purchase.bean.AllocateIssueListBean;
import user.rallanix.com.activity.app.purchase.bean.ContractDetailBean;
import user.rallanix.com.activity.app.purchase.bean.ContractListBean;
import user.rallanix.com.activity.app.purchase.bean.EvaluationDetailBean;
import user.rallanix.com.activity.app.purchase.bean.EvaluationSupListBean;
import user.rallanix.com.activity.app.purchase.bean.InsertIssueBodyBean;
import user.rallanix.com.activity.app.purchase.bean.MaterialBodyBean;
import user.rallanix.com.activity.app.purchase.bean.MaterialBodyListBean;
import user.rallanix.com.activity.app.purchase.bean.PurchaseBodyListLateBean;
import user.rallanix.com.activity.app.purchase.bean.PurchaseDetailBean;
import user.rallanix.com.activity.app.purchase.bean.PurchaseListBean;
import user.rallanix.com.activity.app.purchase.bean.SaveEvaluationBean;
import user.rallanix.com.activity.app.purchase.bean.SavePurchaseBean;
import user.rallanix.com.activity.app.purchase.bean.SporadicPurchaseDetailBean;
import user.rallanix.com.activity.app.purchase.bean.SporadicPurchaseListBean;
import user.rallanix.com.activity.app.purchase.bean.SupEvaluationListBean;
import user.rallanix.com.activity.app.purchase.bean.SupplierDetaiBean;
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;
import user.rallanix.com.activity.app.purchase.bean.SupplierVoDetailBean;
import user.rallanix.com.activity.app.purchase.bean.SupplierVoListBean;
import user.rallanix.com.activity.app.purchase.bean.UpdateSupplierBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveContractBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveSporadicPurchaseBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveSupplierBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.UpdateIssueBean;
import user.rallanix.com.base.BaseBean;

public interface PurchaseApi {
    //提交设置接口
    @POST("ws/purchase/purchase/updateIssue")
    Call<BaseBean> updateIssue(@Body UpdateIssueBean updateIssueBean);

    //供应商详情
    @GET("ws/purchase/supplier/getSupplierById/{tokenCode}/id/{id}")
    Call<SupplierDetaiBean> getSupplierById(@Path("tokenCode") String tokenCode, @Path("id") String id);

    //修改供应商
    @POST("ws/purchase/supplier/updateSupplier")
    Call<BaseBean> updateSupplier(@Body UpdateSupplierBean updateSupplierBean);

    //评价详情
    @GET("ws/purchase/supplier/getEvaluationById/{tokenCode}/id/{id}")
    Call<EvaluationDetailBean> getEvaluationById(@Path("tokenCode") String tokenCode, @Path("id") String id);

    //新增评价
    @POST("ws/purchase/supplier/saveEvaluation")
    Call<BaseBean> saveEvaluation(@Body SaveEvaluationBean saveEvaluationBean);

    //供应商评价记录
    @GET("ws/purchase/supplier/getEvaluationSupId/{tokenCode}/supplierId/{supplierId}")
    Call<EvaluationSupListBean> getEvaluationSupId(@Path("tokenCode") String tokenCode, @Path("supplierId") String supplierId, @Query("pageNo") int pageNo);

    //新增供应商
    @POST("ws/purchase/supplier/saveSupplier")
    Call<BaseBean> saveSupplier(@Body SaveSupplierBean saveSupplierBean);

    //供应商评价列表
    @GET("ws/purchase/supplier/getSupEvaluationList/{tokenCode}")
    Call<SupEvaluationListBean> getSupEvaluationList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    /**
     * This is the search form of the evaluation list: it uses the same URL but sends supplierName
     * and no pageNo. Retrofit leaves out a query parameter whose value is null, so a null name
     * requests the list with no filter.
     */
    @GET("ws/purchase/supplier/getSupEvaluationList/{tokenCode}")
    Call<SupEvaluationListBean> getSupEvaluationList(@Path("tokenCode") String tokenCode, @Query("supplierName") String supplierName);

    /**
     * Fetches one supplier's account summary by supplierId, the detail for rows from
     * getSupplierVoList.
     */
    @GET("ws/purchase/supplier/getSupplierVoById/{tokenCode}/supplierId/{supplierId}")
    Call<SupplierVoDetailBean> getSupplierVoById(@Path("tokenCode") String tokenCode, @Path("supplierId") String supplierId);

    /**
     * Paged account summaries; GetSupplierVoListAdapter displays the ReturnDataBean items of this
     * response.
     */
    @GET("ws/purchase/supplier/getSupplierVoList/{tokenCode}")
    Call<SupplierVoListBean> getSupplierVoList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    /**
     * Search variant of getSupplierVoList, filtered by supplierName and sent with no page number.
     */
    @GET("ws/purchase/supplier/getSupplierVoList/{tokenCode}")
    Call<SupplierVoListBean> getSupplierVoList(@Path("tokenCode") String tokenCode, @Query("supplierName") String supplierName);

    //供应商管理
    @GET("ws/purchase/supplier/getSupplierList/{tokenCode}")
    Call<SupplierListBean> getSupplierList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    /**
     * Search variant of getSupplierList by supplierName, with no page number;
     * GetSupplierListAdapter displays items of this response type.
     */
    @GET("ws/purchase/supplier/getSupplierList/{tokenCode}")
    Call<SupplierListBean> getSupplierList(@Path("tokenCode") String tokenCode, @Query("supplierName") String supplierName);

    //采购合同详情
    @GET("ws/purchase/contract/getContractById/{tokenCode}/id/{id}")
    Call<ContractDetailBean> getContractById(@Path("tokenCode") String tokenCode, @Path("id") String id);

    //新增合同
    @POST("ws/purchase/contract/saveContract")
    Call<BaseBean> saveContract(@Body SaveContractBean saveContractBean);

    //采购合同记录
    @GET("ws/purchase/contract/getContractList/{tokenCode}")
    Call<ContractListBean> getContractList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    /**
     * Contract search uses the contractTitle query key instead of supplierName, unlike the other
     * search overloads.
     */
    @GET("ws/purchase/contract/getContractList/{tokenCode}")
    Call<ContractListBean> getContractList(@Path("tokenCode") String tokenCode, @Query("contractTitle") String contractTitle);


    //零星材料计划 / 零星采购详情
    @GET("ws/purchase/purchase/getSporadicPurchaseById/{tokenCode}/id/{id}")
    Call<SporadicPurchaseDetailBean> getSporadicPurchaseById(@Path("tokenCode") String tokenCode, @Path("id") String id);

    //新增零星计划
    @POST("ws/purchase/purchase/saveSporadicPurchase")
    Call<BaseBean> saveSporadicPurchase(@Body SaveSporadicPurchaseBean saveSporadicPurchaseBean);

    //零星材料计划列表
    @GET("ws/purchase/purchase/getSporadicPurchaseList/{tokenCode}")
    Call<SporadicPurchaseListBean> getSporadicPurchaseList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    /**
     * Sporadic purchase search filters on supplierName, not on a product or title.
     */
    @GET("ws/purchase/purchase/getSporadicPurchaseList/{tokenCode}")
    Call<SporadicPurchaseListBean> getSporadicPurchaseList(@Path("tokenCode") String tokenCode, @Query("supplierName") String supplierName);

    //材料计划详情
    @GET("ws/purchase/purchase/getPurchaseById/{tokenCode}/id/{id}")
    Call<PurchaseDetailBean> getPurchaseById(@Path("tokenCode") String tokenCode, @Path("id") String id);

    //新增采购计划
    @POST("ws/purchase/purchase/savePurchase")
    Call<BaseBean> savePurchase(@Body SavePurchaseBean savePurchaseBean);

    //采购计划列表
    @GET("ws/purchase/purchase/getPurchaseList/{tokenCode}")
    Call<PurchaseListBean> getPurchaseList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    /**
     * Purchase plan search also sends supplierName as its only query parameter.
     */
    @GET("ws/purchase/purchase/getPurchaseList/{tokenCode}")
    Call<PurchaseListBean> getPurchaseList(@Path("tokenCode") String tokenCode, @Query("supplierName") String supplierName);

    //材料库
    @GET("ws/project/material/getMaterialBodyList/{tokenCode}")
    Call<MaterialBodyListBean> getMaterialBodyList(@Path("tokenCode") String tokenCode);

    //材料选择
    @GET("ws/project/material/getMaterialBodyIds/{tokenCode}/ids/{ids}")
    Call<MaterialBodyBean> getMaterialBodyIds(@Path("tokenCode") String tokenCode, @Path("ids") String ids);

    /**
     * Posts material issue lines as one InsertIssueBodyBean, and the result comes back as a plain
     * BaseBean.
     */
    @POST("ws/purchase/purchase/insertIssueBody")
    Call<BaseBean> insertIssueBody(@Body InsertIssueBodyBean insertIssueBodyBean);

    /**
     * receiveState is a path segment, not a query parameter, so it must be a non-null string. The
     * page number is sent as the pageNo query.
     */
    @GET("ws/purchase/purchase/getIssueList/{tokenCode}/receiveState/{receiveState}")
    Call<PurchaseBodyListLateBean> getIssueList(@Path("tokenCode") String tokenCode, @Path("receiveState") String receiveState, @Query("pageNo") int pageNo);

    /**
     * Returns the whole allocation list in one call with no paging, using the same response type
     * as getIssueBodyList.
     */
    @GET("ws/purchase/purchase/getAllocateIssueList/{tokenCode}")
    Call<AllocateIssueListBean> getAllocateIssueList(@Path("tokenCode") String tokenCode);

    /**
     * Paged issue lines. The result parses into AllocateIssueListBean, the same type as the
     * allocation list.
     */
    @GET("ws/purchase/purchase/getIssueBodyList/{tokenCode}")
    Call<AllocateIssueListBean> getIssueBodyList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNo);

    /**
     * Search variant of getIssueBodyList, filtered by productName and sent with no page number.
     */
    @GET("ws/purchase/purchase/getIssueBodyList/{tokenCode}")
    Call<AllocateIssueListBean> getIssueBodyList(@Path("tokenCode") String tokenCode, @Query("productName") String productName);


}
