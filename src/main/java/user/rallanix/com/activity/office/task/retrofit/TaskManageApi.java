package user.rallanix.com.activity.office.task.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import user.rallanix.com.activity.office.task.bean.CompleteTaskBean;
import user.rallanix.com.activity.office.task.bean.CompleteTaskCallbackBean;
import user.rallanix.com.activity.office.task.bean.MyManageTaskListBean;
import user.rallanix.com.activity.office.task.bean.NewTaskBean;
import user.rallanix.com.activity.office.task.bean.NewTaskCallbackBean;
import user.rallanix.com.activity.office.task.bean.RemindPointCountCallbackBean;
import user.rallanix.com.activity.office.task.bean.TaskDetailBean;

public interface TaskManageApi {
    /**
     * 我管理的任务
     * @param tokenCode 登录获取的访问码
     * @param executor 执行人
     * @param taskState 任务状态(2：超期 0：执行中)
     */
    @GET("ws/oa/task/getMyManagerCollection/{tokenCode}/{executor}/{taskState}")
    Call<MyManageTaskListBean> requestMyManageTaskList(@Path("tokenCode") String tokenCode, @Path("executor") String executor, @Path("taskState") String taskState);

    /**
     * 我参与的任务
     * @param tokenCode 登录获取的访问码
     * @param loginUserId 登录用户id
     * @param taskState 任务状态(2：超期 0：执行中)
     */
    @GET("ws/oa/task/getMyJoinCollection/{tokenCode}/{loginUserId}/{taskState}")
    Call<MyManageTaskListBean> requestParticipateTaskList(@Path("tokenCode") String tokenCode, @Path("loginUserId") String loginUserId, @Path("taskState") String taskState);

    /**
     * 我分配的任务
     * @param tokenCode 登录获取的访问码
     * @param loginUserId 登录用户id
     * @param taskState 任务状态(2：超期 0：执行中)
     */
    @GET("ws/oa/task/getMyCreateCollection/{tokenCode}/{loginUserId}/{taskState}")
    Call<MyManageTaskListBean> requestDistributeTaskList(@Path("tokenCode") String tokenCode, @Path("loginUserId") String loginUserId, @Path("taskState") String taskState);

    /**
     * 任务详情
     * @param tokenCode 登录获取的访问码
     * @param primaryKey 任务id
     */
    @GET("ws/oa/task/getById/{tokenCode}/{primaryKey}")
    Call<TaskDetailBean> requestTaskDetail(@Path("tokenCode") String tokenCode, @Path("primaryKey") String primaryKey);

    /**
     * 新建任务
     * @param tokenCode 登录获取的访问码
     * @param json 新建任务请求体
     */
    @POST("ws/oa/task/insert/{tokenCode}")
    Call<NewTaskCallbackBean> requestNewTask(@Path("tokenCode") String tokenCode, @Body NewTaskBean json);

    /**
     * 提交任务
     */
    @POST("ws/oa/task/updateOaTaskRecordHead")
    Call<CompleteTaskCallbackBean> requestCompleteTask(@Body CompleteTaskBean json);

    /**
     * 获取我的任务提示点的数量
     * @param tokenCode 登录获取的访问码
     * @param userId 用户id
     */
    @GET("ws/oa/task/getCountOfUnreadTask/{tokenCode}/{userId}")
    Call<RemindPointCountCallbackBean> requestRemindPointCount(@Path("tokenCode") String tokenCode, @Path("userId") String userId);

    /**
     * 获取我待审批提示点的数量
     * @param tokenCode 登录获取的访问码
     * @param userId 用户id
     */
    @GET("ws/oa/taskApproval/getCountOfUnreadAudit/{tokenCode}/{userId}")
    Call<RemindPointCountCallbackBean> requestSPRemindPointCount(@Path("tokenCode") String tokenCode, @Path("userId") String userId);


    /**
     * 获取日志批阅提示点的数量
     * @param tokenCode 登录获取的访问码
     * @param loginUserId 用户id
     */
    @GET("ws/oa/logReports/getLogCount/{tokenCode}/{loginUserId}")
    Call<RemindPointCountCallbackBean> requestRZRemindPointCount(@Path("tokenCode") String tokenCode, @Path("loginUserId") String loginUserId);
}
