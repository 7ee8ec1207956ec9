/*
 * Retrofit interface for the user account, registration, login, company and staff directory
 * endpoints; Retrofit builds the HTTP calls from these annotations. Each @Path value is placed
 * into the matching URL segment, each @Body bean is serialized by the Retrofit converter, and each
 * @Query value is added to the query string. Methods returning Call are run by the caller with
 * execute or enqueue. Methods returning rx.Observable need an RxJava call adapter on the Retrofit
 * instance and send the request only when subscribed. Most endpoints after login take the token as
 * the last path segment, and several URLs are declared twice so that one response can be read into
 * different bean types.
 */
package user.zhuku.com.activity.other.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.zhuku.com.activity.office.notice.bean.SelectNoticeSeaBean;
import user.zhuku.com.activity.office.notice.bean.SeleteNoticeBean;
import user.rallanix.com.activity.other.bean.AutoLoginBean;
import user.rallanix.com.activity.other.bean.CheckPwdCallbackBean;
import user.rallanix.com.activity.other.bean.CurrentUserInfoBean;
import user.rallanix.com.activity.other.bean.Forgotbean;
import user.rallanix.com.activity.other.bean.LoginBean;
import user.rallanix.com.activity.other.bean.LoginCallbackBean;
import user.rallanix.com.activity.other.bean.LogoutBean;
import user.rallanix.com.activity.other.bean.OSDepartmentBean;
import user.rallanix.com.activity.other.bean.OSStaffBean;
import user.rallanix.com.activity.other.bean.RegisterBean;
import user.rallanix.com.activity.other.bean.RegisterCompanyResultBean;
import user.rallanix.com.activity.other.bean.RegisterEnterpriseBean;
import user.rallanix.com.activity.other.bean.SelectStaffMulBean;
import user.rallanix.com.activity.other.bean.SmsCodeCallbackBean;
import user.rallanix.com.activity.other.bean.StaffDetailBean;
import user.rallanix.com.activity.other.bean.StaffDetailPostBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AddFriendCallbackBean;
import user.rallanix.com.bean.GetCompanyIdBean;
import user.rallanix.com.bean.RegisterCompanyBean;

/**
 * 用户相关的api接口
 */
public interface UserApi {


    //////////////////////////////////////////
    ////////////登录注册相关 //////////////////////
    /////////////////////////////////////////

    /**
     * 发送注册验证码
     *
     * @param userAccount 用户账号
     */
    @GET("ws/master/dbManage/sendMessage/{mobile}")
    Call<SmsCodeCallbackBean> requestSmsCode(@Path("mobile") String userAccount);

    /**
     * 请求忘记密码
     */
    @GET("ws/master/dbManage/updatePassword/{userAccount}/{userPassword}/{message}")
    Call<Forgotbean> requestFindPwd(@Path("userAccount")String userAccount,@Path("userPassword")String userPassword,
                                    @Path("message")String smsCode);

    /**
     * Posts the RegisterBean as the JSON body and puts the message argument in the path, in the
     * same segment name that requestFindPwd fills with the SMS code; the reply is read as the
     * generic BaseBean.
     */
    @POST("ws/master/dbManage/personalRegister_v1/{message}")
    Call<BaseBean> personalRegister_v1(@Body RegisterBean registerBean, @Path("message")String message);


    /**
     * 登录接口
     *
     * @return Call<LoginCallbackBean>
     */
    @POST("ws/system/auth/access")
    Call<LoginCallbackBean> requestLogin(@Body LoginBean loginBean);

    /**
     * 自动登录接口
     *
     * @return Observable<AutoLoginBean>
     */
    @GET("ws/system/auth/query/{tokenCode}")
    Observable<AutoLoginBean> autoLogin(@Path("tokenCode") String tokenCode);

    /**
     * 注销接口
     */
    @GET("ws/system/auth/logout/{tokenCode}")
    Observable<LogoutBean> logout(@Path("tokenCode") String tokenCode);
    /**
     * 获取当前用户信息的接口
     *
     * @param userId  用户的id
     * @param tokenCode 用户的accessToken
     */
    @GET("ws/marketing/project/user/info/{userId}/{tokenCode}")
    Observable<CurrentUserInfoBean> getUserInfo(@Path("userId") int userId, @Path("tokenCode") String tokenCode);

    //注册用户接口
    @POST("ws/master/comApply/registerCompany")
    Observable<RegisterCompanyResultBean> registerCompany(@Body RegisterCompanyBean bean);

    //注册企业接口
    @POST("ws/master/comApply/saveMasterComApply")
    Observable<AddFriendCallbackBean> requestRegisterEnterprise(@Body RegisterEnterpriseBean bean);


    //获取当前用户的企业
    @GET("ws/master/comApply/getCompanyId/{companyId}/{userId}")
    Call<GetCompanyIdBean> getCompanyId(@Path("companyId") int companyId,@Path("userId") int userId);

    //根据环信用户名获取用户信息
    @POST("ws/master/groupChat/selectUserDetailByHxUname/{tokenCode}")
    Observable<StaffDetailBean> selectUserDetailByHxUname(@Path("tokenCode") String tokenCode,@Body StaffDetailPostBean bean);

    /**
     * The four ws/system/account calls share CheckPwdCallbackBean as their reply, so callers read
     * one response shape whether they send a captcha, check a password, change it, or change the
     * phone number.
     */
    @GET("ws/system/account/sendCaptcha/{phoneNumber}/{tokenCode}")
    Observable<CheckPwdCallbackBean> requestSendSmsCode(@Path("phoneNumber") String phoneNumber,
                                                        @Path("tokenCode") String tokenCode);

    @GET("ws/system/account/checkPassword/{userPassword}/{tokenCode}")
    Observable<CheckPwdCallbackBean> requestCheckPwd(@Path("userPassword") String userPassword,
                                                     @Path("tokenCode") String tokenCode);

    /**
     * Takes the current password and the new one as separate segments before the token; both are
     * required for the update.
     */
    @GET("ws/system/account/updatePassword/{userPassword}/{newPassword}/{tokenCode}")
    Observable<CheckPwdCallbackBean> requestUpdatePwd(@Path("userPassword") String userPassword,
                                                     @Path("newPassword") String newPassword,
                                                     @Path("tokenCode") String tokenCode);

    /**
     * Needs the current password, the new phone number and the captcha together with the token.
     */
    @GET("ws/system/account/updatePhone/{userPassword}/{userPhoneNum}/{captcha}/{tokenCode}")
    Observable<CheckPwdCallbackBean> requestUpdatePhone(@Path("userPassword") String userPassword,
                                                        @Path("userPhoneNum") String userPhoneNum,
                                                        @Path("captcha") String captcha,
                                                        @Path("tokenCode") String tokenCode);

    //企业通讯录二级页面
    @GET("ws/system/org/{orgId}/{tokenCode}")
    Observable<OSDepartmentBean> getDepStaff(@Path("orgId") int orgId, @Path("tokenCode") String tokenCode);

    //企业员工通讯录
    @GET("ws/system/org/staff/list/{tokenCode}")
    Observable<OSStaffBean> staffList(@Path("tokenCode") String tokenCode);

    //企业员工通讯录搜索
    @GET("ws/system/org/staff/list/{tokenCode}")
    Observable<OSStaffBean> staffListSea(@Path("tokenCode") String tokenCode, @Query("searchString") String searchString);

    //查询企业通讯录
    @GET("ws/system/org/staff/choose/{tokenCode}")
    Observable<SelectStaffMulBean> selectChooseSea(@Path("tokenCode") String tokenCode, @Query("searchString") String searchString);

    //查询企业通讯录
    @GET("ws/system/org/staff/choose/{tokenCode}")
    Observable<SelectStaffMulBean> selectChoose(@Path("tokenCode") String tokenCode);

    /**
     * Same URL as getDepStaff, but the reply is read into SeleteNoticeBean for the notice screens.
     * Likewise staffList, staffListSea and the next method share one URL; Retrofit leaves out a
     * null searchString, so a null search asks for the full list.
     */
    @GET("ws/system/org/{orgId}/{tokenCode}")
    Observable<SeleteNoticeBean> getDepStaffForNotice(@Path("orgId") int orgId, @Path("tokenCode") String tokenCode);

    //查询企业通讯录页
    @GET("ws/system/org/staff/list/{tokenCode}")
    Observable<SelectNoticeSeaBean> staffListSeafForNotice(@Path("tokenCode") String tokenCode, @Query("searchString") String searchString);

}
