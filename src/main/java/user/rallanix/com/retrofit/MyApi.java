package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.other.bean.EmailBean;
import user.rallanix.com.activity.other.bean.LoginCallbackBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.ChangeNickNameBean;
import user.rallanix.com.bean.LoginCompanyBean;
import user.rallanix.com.bean.LoginNotCompanyBean;
import user.rallanix.com.bean.SaveMasFeedOpinBean;
import user.rallanix.com.bean.SaveUserCompangApplyBean;

/**
 * The user's own profile and companies.
 */
public interface MyApi {

    //修改昵称
    @GET("ws/system/sysUser/changeNickName/{type}/{userId}/{userName}")
    Observable<ChangeNickNameBean> changeNickName(@Path("type") String type, @Path("userId") int userId, @Path("userName") String userName);

    //修改邮箱
    @POST("ws/system/sysUser/updateEmail/{tokenCode}")
    Observable<ChangeNickNameBean> updateEmail(@Path("tokenCode") String tokenCode, @Body EmailBean bean);

    //意见反馈
    @POST("ws/master/feedOpin/saveMasFeedOpin")
    Call<BaseBean> saveMasFeedOpin(@Body SaveMasFeedOpinBean bean);

    //我加入的企业
    @GET("ws/master/comApply/loginCompany/{userId}/{tokenCode}")
    Call<LoginCompanyBean> loginCompany(@Path("userId") int userId, @Path("tokenCode") String tokenCode);

    //我未加入的企业
    @GET("ws/master/comApply/loginNotCompany/{userId}/{tokenCode}")
    Call<LoginNotCompanyBean> loginNotCompany(@Path("userId") int userId, @Path("tokenCode") String tokenCode);

    //按名称查我未加入的企业
    @GET("ws/master/comApply/loginNotCompany/{userId}/{tokenCode}")
    Call<LoginNotCompanyBean> loginNotCompany(@Path("userId") int userId, @Path("tokenCode") String tokenCode, @Query("companyName") String companyName);

    //申请加入企业
    @POST("ws/master/comApply/saveUserCompangApply")
    Call<BaseBean> saveUserCompangApply(@Body SaveUserCompangApplyBean bean);

    //切换企业
    @GET("ws/system/auth/switchCompany/{companyId}/{tokenCode}")
    Call<LoginCallbackBean> requestSwitchCompanies(@Path("companyId") int companyId, @Path("tokenCode") String tokenCode);
}
