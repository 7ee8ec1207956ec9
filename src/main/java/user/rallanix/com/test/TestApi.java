/*
 * Retrofit endpoint for the project list. The token and user id fill path segments, pageNo is a
 * query parameter, and the response arrives as an Observable.
 */
package user.rallanix.com.test;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TestApi {


    @GET("ws/project/init/projectListAll/{tokenCode}/{loginUserId}")
    Observable<TestBean> projectListAll(
            @Path("tokenCode") String tokenCode,
            @Path("loginUserId") int loginUserId,
            @Query("pageNo") int pageNo

    );

}
