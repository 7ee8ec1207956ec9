/*
 * Declares Retrofit endpoints for marketing task targets: the dashboard target list, one user's
 * target details, dashboard statistics, a department's targets, a check whether a target exists,
 * saving a new target, and the department list. All except queryDeptList return a Call that must
 * be executed or enqueued, and queryDeptList returns an rx Observable that sends its request on
 * subscription.
 */
package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import user.rallanix.com.activity.app.yingxiao.manager.bean.MakTaskStatBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MarkTaskDepList;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MarkTaskDetailsBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MarkTaskListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.NewMarkTaskBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveMakTaskResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SelectDepartmentBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.TaskExistBean;

public interface MarkTaskApi {
    //营销看板任务目标
    @GET("ws/marketing/task/{currentMonth}/{tokenCode}")
    Call<MarkTaskListBean> queryMakTaskList(@Path("currentMonth")String statDate,
                                            @Path("tokenCode")String tokenCode);
    //查询当前用户的任务目标详情
    @GET("ws/marketing/task/info/{userId}/{deptId}/{currentMonth}/{tokenCode}")
    Call<MarkTaskDetailsBean> queryMakTaskDetails(@Path("userId")int userId,
                                                  @Path("deptId")int deptId,
                                                  @Path("currentMonth")String statDate,
                                                  @Path("tokenCode")String tokenCode);

    //    营销看板查询
    @GET("ws/marketing/task/queryMakTaskStat/{userId}/{deptId}/{statDate}/{tokenCode}")
    Call<MakTaskStatBean> queryMakTaskStat(@Path("userId")int userId,
                                                  @Path("deptId")int deptId,
                                                  @Path("statDate")String statDate,
                                                  @Path("tokenCode")String tokenCode);
//部门任务目标
    @GET("ws/marketing/task/dept/{deptId}/{currentMonth}/{tokenCode}")
    Call<MarkTaskDepList> queryMarkDepTaskList(@Path("deptId")int deptId,
                                            @Path("currentMonth")String currentMonth,
                                            @Path("tokenCode")String tokenCode);
    //任务目标是否存在
    @GET("ws/marketing/task/exist/{userId}/{deptId}/{currentMonth}/{tokenCode}")
    Call<TaskExistBean> queryExit(@Path("userId")int userId, @Path("deptId")int deptId,
                                            @Path("currentMonth")String currentMonth,
                                            @Path("tokenCode")String tokenCode);

    //新任务目标
    @POST("ws/marketing/task/saveMakTask")
    Call<SaveMakTaskResultBean> saveMakTask(@Body NewMarkTaskBean body);
    //部门列表
    @GET("ws/marketing/project/queryDeptList/{tokenCode}")
    Observable<SelectDepartmentBean> queryDeptList(@Path("tokenCode")String tokenCode);

}
