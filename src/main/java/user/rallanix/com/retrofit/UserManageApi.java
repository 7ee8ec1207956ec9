/*
 * Declares two Retrofit user lookups: a friend record found by login user and hxUName, and the
 * getAllDeptUsers list.
 */
package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

import user.rallanix.com.activity.contacts.bean.UserDepAllBean;
import user.rallanix.com.bean.FriendBean;

//人员管理
public interface UserManageApi {

    /**
     * All three path values are required; a null String throws when the request is built.
     */
    @GET("ws/master/friend/getFriendHxUName/{tokenCode}/{loginUserId}/{hxUName}")
    Observable<FriendBean> getById(@Path("tokenCode") String tokenCode,
                                   @Path("loginUserId") int loginUserId,
                                   @Path("hxUName") String hxUName);

    /**
     * Returned as a Call, which runs on execute or enqueue.
     */
    @GET("ws/system/sysUser/getAllDeptUsers/{tokenCode}")
    Call<UserDepAllBean> getAllUserDep(@Path("tokenCode") String tokenCode);
}
