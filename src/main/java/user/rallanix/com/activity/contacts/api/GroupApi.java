package user.rallanix.com.activity.contacts.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import user.rallanix.com.activity.contacts.bean.AddGroupMemberPostBean;
import user.rallanix.com.activity.contacts.bean.ChangeGroupInfoPostBean;
import user.rallanix.com.activity.contacts.bean.CreatGroupResultBean;
import user.rallanix.com.activity.contacts.bean.CreateGroupPostBean;
import user.rallanix.com.activity.contacts.bean.ExitGroupPostBean;
import user.rallanix.com.activity.contacts.bean.GroupDetailsBean;
import user.rallanix.com.activity.contacts.bean.GroupMemberListBean;
import user.rallanix.com.activity.contacts.bean.MyGroupListBean;
import user.rallanix.com.base.BaseBean;

/**
 * 群聊Api
 */

public interface GroupApi {

    /**
     * 查询当前用户的群组
     */
    @GET("ws/master/groupChat/getMyChatGroupList/{tokenCode}/{loginUserId}")
    Observable<MyGroupListBean> getMyChatGroupList(@Path("tokenCode") String tokenCode, @Path("loginUserId") int loginUserId);


    /**
     * 删除群组
     */
    @GET("ws/master/groupChat/delChatGroup/{tokenCode}/{groupId}")
    Observable<BaseBean> delChatGroup(@Path("tokenCode") String tokenCode, @Path("groupId") String groupId);

    /**
     * 根据群Id查询群组中的成员。
     */
    @GET("ws/master/groupChat/selectMembersByGroupId/{tokenCode}/{groupId}")
    Observable<GroupMemberListBean> selectMembersByGroupId(@Path("tokenCode") String tokenCode, @Path("groupId") String groupId);

    /**
     * 删除群成员
     */
    @POST("ws/master/groupChat/delMember/{tokenCode}")
    Observable<BaseBean> delMember(@Path("tokenCode") String tokenCode , @Body ExitGroupPostBean exitGroupPostBean);


    /**
     * 修改群信息
     */
    @POST("ws/master/groupChat/updateChatGroup/{tokenCode}")
    Observable<BaseBean> updateChatGroup(@Path("tokenCode") String tokenCode , @Body ChangeGroupInfoPostBean exitGroupPostBean);

    /**
     * 根据Id查询群
     */
    @GET("ws/master/groupChat/selectChatGroupDetail/{tokenCode}/{groupId}")
    Observable<GroupDetailsBean> selectChatGroupDetail(@Path("tokenCode") String tokenCode, @Path("groupId") String groupId);


    /**
     * 新增群
     */
    @POST("ws/master/groupChat/saveChatGroup/{tokenCode}")
    Observable<CreatGroupResultBean> saveChatGroup(@Path("tokenCode") String tokenCode , @Body  CreateGroupPostBean groupPostBean );


    /**
     * 添加群成员
     */
    @POST("ws/master/groupChat/addMember/{tokenCode}")
    Observable<BaseBean> addMember(@Path("tokenCode") String tokenCode , @Body  AddGroupMemberPostBean groupPostBean );
}
