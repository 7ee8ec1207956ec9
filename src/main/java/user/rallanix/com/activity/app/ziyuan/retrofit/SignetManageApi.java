/*
 * Retrofit service interface for the seal endpoints under ws/resource/seal: save, list, search,
 * detail, waiting-to-lend and lent lists, a borrow application with its detail, and return. It
 * also holds two borrow-application detail lookups under ws/resource/cert, for certificates and
 * licences, and both decode into CertificationJiechuDetailBean. Lists, search and return use
 * Observable, which needs an RxJava 1 adapter and sends its request on subscribe. Save, details
 * and borrow use Call.
 */
package user.rallanix.com.activity.app.ziyuan.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import user.rallanix.com.activity.app.ziyuan.bean.AddSignetBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddSignetCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowRequestCallBack;
import user.rallanix.com.activity.app.ziyuan.bean.CertificationJiechuDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.ReturnCertCallBack;
import user.rallanix.com.activity.app.ziyuan.bean.SealShenQingDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowListBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowRequestBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetGuihuanBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetListBean;

public interface SignetManageApi {
    /**
     * Adds a seal by posting AddSignetBean as the body. The returned Call runs once and must be
     * cloned to retry.
     */
    @POST("ws/resource/seal/save")
    Call<AddSignetCallbackBean> requestAddSignet(@Body AddSignetBean bean);

    //印章列表
    @GET("ws/resource/seal/list/{tokenCode}")
    Observable<SignetListBean> requestSignetList(@Path("tokenCode") String tokenCode);
    //印章查询
    @POST("ws/resource/seal/list/search")
    Observable<SignetListBean> requestSeachSignet(@Body SearchCertBean bean);
    //查询详情
    @GET("ws/resource/seal/info/{sealId}/{toeknCode}")
    Call<SignetDetailBean> requestSignetDetail(@Path("sealId") String sealId, @Path("toeknCode") String tokenCode);


    //印章待借出列表
    @GET("ws/resource/seal/in/{tokenCode}")
    Observable<SignetBorrowListBean> requestSignetBorrowList(@Path("tokenCode") String tokenCode);
    //申请印章借出
    @POST("ws/resource/seal/apply")
    Call<BorrowRequestCallBack> requestSignetBorrow(@Body SignetBorrowRequestBean bean);
    //印章查看申请详情
    @GET("ws/resource/seal/apply/id/{applyId}/{tokenCode}")
    Call<SealShenQingDetailBean> requestSealDetail(@Path("applyId")int applyId, @Path("tokenCode")String tokenCode);

    //印章已借出列表
    @GET("ws/resource/seal/out/{tokenCode}")
    Observable<SignetGuihuanBean> requestSignetGuihuanList(@Path("tokenCode") String tokenCode);
    //归还印章
    @GET("ws/resource/seal/return/{sealIds}/{tokenCode}")
    Observable<ReturnCertCallBack> requestSignetGuihuan(@Path("sealIds") String sealIds, @Path("tokenCode") String tokenCode);

    //查看资质证书详情
    @GET("ws/resource/cert/cet/apply/id/{applyId}/{tokenCode}")
    Call<CertificationJiechuDetailBean> requestCertBorrowDetail(@Path("applyId") int applyId, @Path("tokenCode") String tokenCode);

    //查看 证照 详情
    @GET("ws/resource/cert/lic/apply/id/{applyId}/{tokenCode}")
    Call<CertificationJiechuDetailBean> requestLicenBorrowDetail(@Path("applyId")int applyId, @Path("tokenCode")String tokenCode);
}
