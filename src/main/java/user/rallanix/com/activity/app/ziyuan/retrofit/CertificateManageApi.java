/*
 * Retrofit service interface for qualification certificates (cet) and licences (lic) under
 * ws/resource/cert, plus one department lookup. Both groups follow the same cycle: list or search,
 * detail, save, items waiting to lend, items already lent, a borrow application and a return.
 * Every method returns a Call, so none needs an RxJava adapter, and each Call is sent once by
 * execute or enqueue. Both groups share BorrowRequestBean, BorrowRequestCallBack and
 * ReturnCertCallBack, so changing those beans affects both flows. The returns are GETs that carry
 * applyIds or licIds as one URL-encoded path segment.
 */
package user.rallanix.com.activity.app.ziyuan.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import user.rallanix.com.activity.app.ziyuan.bean.AddCertificateBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddCertificateCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddZhengZhaoBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddZhengZhaoCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowRequestBean;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowRequestCallBack;
import user.rallanix.com.activity.app.ziyuan.bean.CertificateDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.CertificateListBean;
import user.rallanix.com.activity.app.ziyuan.bean.DepartmentListBean;
import user.rallanix.com.activity.app.ziyuan.bean.GuihuanCertificateListBean;
import user.rallanix.com.activity.app.ziyuan.bean.GuihuanLicenseListBean;
import user.rallanix.com.activity.app.ziyuan.bean.ReturnCertCallBack;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.bean.WaitBorrowCertListBean;
import user.rallanix.com.activity.app.ziyuan.bean.WaitBorrowLienseListBean;
import user.rallanix.com.activity.app.ziyuan.bean.ZhengZhaoDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.ZhengZhaoListBean;

/**
 * Search is a POST of SearchCertBean that returns the same list bean as the plain list call, so
 * both results parse alike.
 */
public interface CertificateManageApi {
    @GET("ws/resource/cert/cet/list/{tokenCode}")
    Call<CertificateListBean> requestCertificateList(@Path("tokenCode") String tokenNumber);

    /**
     * The id goes before the token, e.g. certId 7 and token abc give
     * ws/resource/cert/cet/info/7/abc.
     */
    @GET("ws/resource/cert/cet/info/{certId}/{tokenCode}")
    Call<CertificateDetailBean> requestCertificateDetail(@Path("certId") String certId, @Path("tokenCode") String tokenNumber);

    /**
     * Save posts AddCertificateBean as the request body. With no path or query parameter, anything
     * else the request carries must be set in the bean before the call.
     */
    @POST("ws/resource/cert/cet/save")
    Call<AddCertificateCallbackBean> requestAddCertificate(@Body AddCertificateBean bean);

    //查询资质证书
    @POST("ws/resource/cert/cet/list/search")
    Call<CertificateListBean> requestSearchCert(@Body SearchCertBean bean);
    //资质证书待借出列表
    @GET("ws/resource/cert/cet/in/{tokenCode}")
    Call<WaitBorrowCertListBean> requestWaitBorrowList(@Path("tokenCode") String tokenNumber);
    //资质证书已借出列表
    @GET("ws/resource/cert/cet/out/{tokenCode}")
    Call<GuihuanCertificateListBean> requestGuihuanCertList(@Path("tokenCode") String tokenNumber);
    //申请资质借出
    @POST("ws/resource/cert/cet/apply")
    Call<BorrowRequestCallBack> requestBorrowCert(@Body BorrowRequestBean bean);
    //归还资质证书
    @GET("ws/resource/cert/cet/return/{applyIds}/{tokenCode}")
    Call<ReturnCertCallBack> requestReturnCert(@Path("applyIds") String applyIds, @Path("tokenCode") String tokenCode);




    //查询证照
    @POST("ws/resource/cert/lic/list/search")
    Call<ZhengZhaoListBean> requestSearchLicense(@Body SearchCertBean bean);
    //证照已借出列表
    @GET("ws/resource/cert/lic/out/{tokenCode}")
    Call<GuihuanLicenseListBean> requestGuihuanLiceList(@Path("tokenCode") String tokenCode);
    //证照待借出列表
    @GET("ws/resource/cert/lic/in/{tokenCode}")
    Call<WaitBorrowLienseListBean> requestWaitBorrowLienseList(@Path("tokenCode") String tokenCode);
    //申请证照借出
    @POST("ws/resource/cert/lic/apply")
    Call<BorrowRequestCallBack> requestBorrowLicense(@Body BorrowRequestBean bean);
    //归还证照
    @GET("ws/resource/cert/lic/return/{licIds}/{tokenCode}")
    Call<ReturnCertCallBack> requestReturnLice(@Path("licIds") String licIds, @Path("tokenCode") String tokenCode);

    //证照列表
    @GET("ws/resource/cert/lic/list/{tokenCode}")
    Call<ZhengZhaoListBean> requestZhengZhaoList(@Path("tokenCode") String tokenNumber);
    //新增证照
    @POST("ws/resource/cert/lic/save")
    Call<AddZhengZhaoCallbackBean> requestAddZhengZhao(@Body AddZhengZhaoBean bean);
    //证照详情
    @GET("ws/resource/cert/lic/info/{licId}/{tokenCode}")
    Call<ZhengZhaoDetailBean> requestZhengZhaoDetail(@Path("licId") String licId, @Path("tokenCode") String tokenNumber);


    /**
     * The department list uses the ws/marketing/project path instead of ws/resource. It still
     * resolves against the base URL of the Retrofit instance that creates this service, and the
     * token is the last path segment, as in the other methods.
     */
    @GET("ws/marketing/project/queryDeptList/{tokenCode}")
    Call<DepartmentListBean> requsetDepartmentList(@Path("tokenCode") String tokenNumber);
}
