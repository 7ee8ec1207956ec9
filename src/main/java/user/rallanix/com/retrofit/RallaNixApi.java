package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.CheckCwaStatusBean;
import user.rallanix.com.bean.OARemindPointCountCallbackBean;
import user.rallanix.com.bean.SaveBean;
import user.rallanix.com.bean.SaveSignInBean;
import user.rallanix.com.bean.SaveSignlnCallbackBean;
import user.rallanix.com.bean.SelectApplicationsBean;
import user.rallanix.com.bean.SelectAuditBean;
import user.rallanix.com.bean.SelectAuditCountBean;
import user.rallanix.com.bean.SelectReportsBean;
import user.rallanix.com.bean.SelectSubmenuBean;
import user.rallanix.com.bean.UpdateBean;
import user.rallanix.com.bean.UploadImagesBean;
import user.rallanix.com.bean.UploadImagesCallbackBean;

/**
 * The app-wide calls of the old API: menus, audits, sign-in and picture upload.
 */
public interface RallaNixApi {

    //用户的所有栏目
    @GET("ws/system/menu/selectApplications/{tokenCode}/{userId}")
    Call<SelectApplicationsBean> selectApplications(@Path("tokenCode") String tokenCode, @Path("userId") int userId);

    //栏目的子栏目
    @GET("ws/system/menu/selectSubmenu/{tokenCode}/{parentId}/{userId}")
    Call<SelectSubmenuBean> selectSubmenu(@Path("tokenCode") String tokenCode, @Path("parentId") int parentId, @Path("userId") int userId);

    //办公的权限栏目
    @GET("ws/system/menu/selectOAPermission/{tokenCode}")
    Observable<SelectSubmenuBean> requestOAPermisson(@Path("tokenCode") String tokenCode);

    //办公的提醒数量
    @GET("ws/oa/remind/getRemindPointCount/{tokenCode}/{userId}")
    Observable<OARemindPointCountCallbackBean> requestOARemindPoindCount(@Path("tokenCode") String tokenCode, @Path("userId") int userId);

    //审核数量
    @GET("ws/pub/audits/selectAuditCount/{tokenCode}/{userId}")
    Call<SelectAuditCountBean> selectAuditCount(@Path("tokenCode") String tokenCode, @Path("userId") int userId);

    //待审核
    @GET("ws/pub/audits/selectAudit/{tokenCode}/{userId}/{pageNo}")
    Call<SelectAuditBean> selectAudit(@Path("tokenCode") String tokenCode, @Path("userId") int userId, @Path("pageNo") int pageNo);

    //待上报
    @GET("ws/pub/audits/selectReports/{tokenCode}/{userId}/{pageNo}")
    Call<SelectReportsBean> selectReports(@Path("tokenCode") String tokenCode, @Path("userId") int userId, @Path("pageNo") int pageNo);

    //评论
    @POST("ws/pub/audits/reply/save")
    Call<BaseBean> save(@Body SaveBean bean);

    //审核
    @POST("ws/pub/audits/update")
    Call<BaseBean> update(@Body UpdateBean bean);

    //当天的考勤
    @GET("ws/oaCheck/manage/selectDayCwa/{tokenCode}/{userId}")
    Call<CheckCwaStatusBean> selectDayCwa(@Path("tokenCode") String tokenCode, @Path("userId") int userId);

    //签到、签退
    @POST("ws/oaCheck/manage/saveSignIn")
    Call<SaveSignlnCallbackBean> saveSignIn(@Body SaveSignInBean bean);

    //上传图片
    @POST("ws/system/file/uploadImages")
    Call<UploadImagesCallbackBean> uploadImages(@Body UploadImagesBean bean);
}
