/*
 * Declares Retrofit endpoints for marketing performance: one overall ranking query plus ten period
 * queries, made up of five path segments (def, tender, bid, cut and bidAmount), each of which has
 * a user-level and a department-level variant. Every method returns a Call, so a caller must
 * execute or enqueue it to send the request, and each call is independent of the others, so they
 * can be issued in any order. The token always goes last in the path, and the period queries
 * return a separate bean type per segment and level.
 */
package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import user.rallanix.com.activity.app.yingxiao.manager.bean.MakPerfPKBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectApprovalDepart;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectApprovalPeoBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectMonDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectMonPeoBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectRuDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectRuPeoBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectTouDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectTouPeoBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectZhongDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectZhongPeoBean;

/**
 * Ten of the methods share one URL shape, ws/marketing/perf/{segment}/{user or
 * dept}/{year}/{season}/{month}/{tokenCode}, and take year, season and month as strings in that
 * order before the token. Swapping those arguments queries a different period without any error,
 * because Retrofit only rejects null path values. For example queryProjectRu(y, s, m, t) requests
 * ws/marketing/perf/cut/dept/y/s/m/t, while queryProjectRuPelple with the same arguments requests
 * the user-level cut path. queryMakPerfPK takes only the token.
 */
public interface MarkPerfPk {
    //营销绩效-综合排名
    @GET("ws/marketing/perf/queryMakPerfPK/{tokenCode}")
    Call<MakPerfPKBean> queryMakPerfPK(@Path("tokenCode")String tokenCode);

    //项目立项绩效
    @GET("ws/marketing/perf/def/user/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectApprovalPeoBean> queryProjectPelple(@Path("year")String year,
                                                    @Path("season")String season,
                                                    @Path("month")String month,
                                                    @Path("tokenCode")String tokenCode);
    //部门项目立项绩效
    @GET("ws/marketing/perf/def/dept/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectApprovalDepart> queryProjectApproval(@Path("year")String year,
                                                    @Path("season")String season,
                                                    @Path("month")String month,
                                                    @Path("tokenCode")String tokenCode);
    //参与投标
    @GET("ws/marketing/perf/tender/user/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectTouPeoBean> queryProjectTouPelple(@Path("year")String year,
                                              @Path("season")String season,
                                              @Path("month")String month,
                                              @Path("tokenCode")String tokenCode);
    //部门参与投标
    @GET("ws/marketing/perf/tender/dept/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectTouDepartBean> queryProjectTou(@Path("year")String year,
                                              @Path("season")String season,
                                              @Path("month")String month,
                                              @Path("tokenCode")String tokenCode);

    //中标绩效
    @GET("ws/marketing/perf/bid/user/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectZhongPeoBean> queryProjectZhongPelple(@Path("year")String year,
                                              @Path("season")String season,
                                              @Path("month")String month,
                                              @Path("tokenCode")String tokenCode);

    //部门中标绩效
    @GET("ws/marketing/perf/bid/dept/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectZhongDepartBean> queryProjectZhong(@Path("year")String year,
                                                              @Path("season")String season,
                                                              @Path("month")String month,
                                                              @Path("tokenCode")String tokenCode);
    //入围绩效
    @GET("ws/marketing/perf/cut/user/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectRuPeoBean> queryProjectRuPelple(@Path("year")String year,
                                              @Path("season")String season,
                                              @Path("month")String month,
                                              @Path("tokenCode")String tokenCode);
    //部门入围
    @GET("ws/marketing/perf/cut/dept/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectRuDepartBean> queryProjectRu(@Path("year")String year,
                                                @Path("season")String season,
                                                @Path("month")String month,
                                                @Path("tokenCode")String tokenCode);

    //中标金额绩效
    @GET("ws/marketing/perf/bidAmount/user/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectMonPeoBean> queryProjectZhongPelpleMon(@Path("year")String year,
                                                @Path("season")String season,
                                                @Path("month")String month,
                                                @Path("tokenCode")String tokenCode);
    //部门中标金额绩效
    @GET("ws/marketing/perf/bidAmount/dept/{year}/{season}/{month}/{tokenCode}")
    Call<ProjectMonDepartBean> queryProjectZhongMon(@Path("year")String year,
                                                               @Path("season")String season,
                                                               @Path("month")String month,
                                                               @Path("tokenCode")String tokenCode);
}
