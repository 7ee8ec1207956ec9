package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.contacts.bean.ApplyFriendListBean;
import user.rallanix.com.activity.contacts.bean.UpdateStateBean;
import user.rallanix.com.activity.contacts.bean.UpdateStateCallbeanBean;
import user.rallanix.com.bean.AddFriendBean;
import user.rallanix.com.bean.AddFriendCallbackBean;
import user.rallanix.com.bean.ContactBean;
import user.rallanix.com.bean.DeleteBean;
import user.rallanix.com.bean.DeleteCallbackBean;
import user.rallanix.com.bean.SearchFriendCallbackBean;
import user.rallanix.com.bean.UpdateRemarkBean;
import user.rallanix.com.bean.UpdateRemarkCallbackBean;

/**
 * PackageName : user.rallanix.com.retrofit
 * 获取通讯录列表等
 */

public interface    ContactListRetrofit {



    //通讯录列表
    @GET("ws/master/friend/getFriendList/{tokenCode}/{userId}")
    Call<ContactBean> requestContactList(@Path("tokenCode") String tokenCode,@Path("userId") int userId);

    //修改好友备注
    @POST("ws/master/friend/updateBzFriend")
    Call<UpdateRemarkCallbackBean> requestUpdateRemark(@Body UpdateRemarkBean body);
    //新的朋友 列表
    @GET("ws/master/friend/getApplyFriendList/{tokenCode}/{userId}")
    Call<ApplyFriendListBean> requestApplyFriendList(@Path("tokenCode")String tokenCode,@Path("userId")int userId);

    //更改同意拒绝状态
    @POST("ws/master/friend/updateState")
    Call<UpdateStateCallbeanBean> requestUpdateState(@Body UpdateStateBean body);

    //删除好友
    @POST("ws/master/friend/delFriend")
    Call<DeleteCallbackBean> requestDeleteFriend(@Body DeleteBean body);

    //查询好友
    @GET("ws/master/friend/searchUserList/{tokenCode}/{loginUserId}")
    Call<SearchFriendCallbackBean> requestSearchFriend(@Path("tokenCode")String tokenCode, @Path("loginUserId")int loginUserId,@Query("userName")String userName);

    //申请添加好友
    @POST("ws/master/friend/addApplyFriend")
    Call<AddFriendCallbackBean> requsetAddFriend(@Body AddFriendBean body);

    //通讯录列表
    @GET("ws/master/friend/getFriendList/{tokenCode}/{userId}")
    Observable<ContactBean> requestContactList2(@Path("tokenCode") String tokenCode, @Path("userId") int userId);
}
