/*
 * Retrofit endpoints for project data. A GET carries the token in the URL path, and a form-encoded
 * POST saves a project from its cost, schedule, budget, unit and audit fields.
 */
package user.rallanix.com.mode;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {
    @GET("ws/marketing/project/queryDeptList/{tokenCode}")
    Call<String> getBuMen(@Path("tokenCode") String tokenCode);

    @POST("ws/project/init/savePmProject")
    @Headers({"Accept:application/json"})
    @FormUrlEncoded
    Call<String> postAddProject(@Field("tokenCode") String tokenCode, @Field("projectId") int projectId, @Field("projectCost") int projectCost, @Field("planStartDate") String planStartDate,
                                @Field("planComplete") String planComplete, @Field("budgetDirectCost") int budgetDirectCost, @Field("budgetInDirectCost") int budgetInDirectCost,
                                @Field("budgetProfit") int budgetProfit, @Field("designUnit") String designUnit, @Field("controlUnit") String controlUnit,
                                @Field("explorationUnit") String explorationUnit, @Field("loginUserId") int loginUserId, @Field("auditUserIds") String auditUserIds);
}
