/*
 * Retrofit service interface for assets (aset): a paged list, a paged search, save, detail and an
 * edit posted to the depr path.
 */
package user.rallanix.com.activity.app.ziyuan.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.ziyuan.bean.AddAssetBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddAssetCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.AssetsDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.EditAssetDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.EditAssteDetailCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.ZiChanListBean;

public interface ZiChanManageApi {
    @GET("ws/resource/aset/list/{tokenCode}")
    Observable<ZiChanListBean> requestZiChanList(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNumber);

    /**
     * This method hits the same URL as the plain list and adds searchString as a query. Retrofit
     * drops a null query value, so a null search sends exactly the list request. For example, page
     * 1 and "desk" give ?pageNo=1&searchString=desk.
     */
    @GET("ws/resource/aset/list/{tokenCode}")
    Observable<ZiChanListBean> requestSearchAsset(@Path("tokenCode") String tokenCode, @Query("pageNo") int pageNumber, @Query("searchString") String searchString);

    @POST("ws/resource/aset/save")
    Call<AddAssetCallbackBean> requestAddAsset(@Body AddAssetBean bean);

    /**
     * The asset id goes before the token in the path. Retrofit throws if either value is null.
     */
    @GET("ws/resource/aset/info/{asetId}/{tokenCode}")
    Call<AssetsDetailBean> requestAssetDetail(@Path("asetId") String asetId, @Path("tokenCode") String tokenCode);

    //资产编辑
    @POST("ws/resource/aset/depr")
    Call<EditAssteDetailCallbackBean> requestEditAsste(@Body EditAssetDetailBean bean);
}
