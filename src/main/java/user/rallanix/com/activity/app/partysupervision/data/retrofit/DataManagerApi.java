/*
 * Declares one Retrofit GET request that puts the token code, company id and project id into the
 * path and parses the reply as a ProjectDataAttBean.
 */
package user.rallanix.com.activity.app.partysupervision.data.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import user.rallanix.com.activity.app.partysupervision.data.bean.ProjectDataAttBean;

public interface DataManagerApi {
    @GET("ws/owner/projDataAtt/selectData/{tokenCode}/{companyId}/{projId}")
    Call<ProjectDataAttBean> requestDataAtt(@Path("tokenCode") String tokenCode, @Path("companyId") int companyId,
            @Path("projId") int projId);
}
