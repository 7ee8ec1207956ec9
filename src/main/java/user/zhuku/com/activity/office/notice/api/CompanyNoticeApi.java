package user.zhuku.com.activity.office.notice.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import user.rallanix.com.base.BaseBean;
import user.zhuku.com.activity.office.notice.bean.NewNoticePostBean;
import user.zhuku.com.activity.office.notice.bean.NoticeDetailBean;
import user.zhuku.com.activity.office.notice.bean.NoticeListBean;

/**
 * Company notices. readState is 0 for unread and 1 for read.
 */
public interface CompanyNoticeApi {

    //用户是否有发公告的权限
    @GET("ws/oa/notice/selectUserNotice/{tokenCode}/{userId}")
    Observable<BaseBean> selectUserNotice(@Path("tokenCode") String tokenCode, @Path("userId") int userId);

    //发公告
    @POST("ws/oa/notice/saveNotice")
    Observable<BaseBean> saveNotice(@Body NewNoticePostBean bean);

    //我的公告
    @GET("ws/oa/notice/selectNoticeList/{tokenCode}/{userId}/{readState}")
    Observable<NoticeListBean> selectNoticeList(@Path("tokenCode") String tokenCode, @Path("userId") int userId, @Path("readState") int readState);

    //公告详情
    @GET("ws/oa/notice/selectSysNoticeById/{tokenCode}/{userId}/{announcementId}/{readId}")
    Observable<NoticeDetailBean> selectSysNoticeById(@Path("tokenCode") String tokenCode, @Path("userId") int userId,
                                                     @Path("announcementId") int announcementId, @Path("readId") int readId);

    //公告的已读、未读人员
    @GET("ws/oa/notice/selectNoticeReadList/{tokenCode}/{announcementId}/{readState}")
    Observable<NoticeListBean> selectNoticeReadList(@Path("tokenCode") String tokenCode, @Path("announcementId") int announcementId, @Path("readState") int readState);

    //撤回公告
    @GET("ws/oa/notice/withdrawNotice/{tokenCode}/{userId}/{announcementId}")
    Observable<BaseBean> withdrawNotice(@Path("tokenCode") String tokenCode, @Path("userId") int userId, @Path("announcementId") int announcementId);
}
