/*
 * Declares the HTTP endpoints for bid management, which Retrofit turns into a client at runtime:
 * listing and searching bids, reading a bid or a project's bid info, saving a new bid, auditing
 * it, updating a returned amount, and searching or adding competitors. Methods returning Call send
 * nothing until execute or enqueue is called, and those returning an rx Observable send their
 * request when subscribed.
 */
package user.rallanix.com.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import user.rallanix.com.activity.app.yingxiao.manager.bean.BidDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidNewBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidNewQueryBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidNewResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidUpdataBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidUpdataResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.DetailAddCreate;
import user.rallanix.com.activity.app.yingxiao.manager.bean.PeerSelectProBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.TouBiaoYiTuiBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.TouBiaoYiTuiResultBean;
import user.rallanix.com.base.BaseBean;

/**
 * queryBidList and queryBidListSea hit the same path and differ only in the query string, so
 * queryBidList("t", 2, 10) requests ws/marketing/bid/manage/t?pageNo=2&pageSize=10 while the
 * search variant sends searchString instead of paging. The two save overloads are separate
 * endpoints: the GET one places peerCompany in a URL-encoded path segment and parses a
 * PeerSelectProBean, while the POST one serializes a DetailAddCreate as the body and reads a
 * BaseBean. A null path argument makes Retrofit throw IllegalArgumentException when the request is
 * built.
 */
public interface BidManageApi {

    //投标管理列表
    @GET("ws/marketing/bid/manage/{tokenCode}")
    Observable<BidListBean> queryBidList(@Path("tokenCode")String tokenCode,
                                         @Query("pageNo")int pageNo,
                                         @Query("pageSize")int pageSize);
    //投标管理搜索
    @GET("ws/marketing/bid/manage/{tokenCode}")
    Observable<BidListBean> queryBidListSea(@Path("tokenCode")String tokenCode,
                                         @Query("searchString")String searchString);

    //查询投标详情
    @GET("ws/marketing/bid/details/{bidId}/{tokenCode}")
    Call<BidDetailBean> queryBidDetail(@Path("bidId")int bidId,@Path("tokenCode")String tokenCode);

    //更新已退金额
    @POST("ws/marketing/bid/edit/hasReturnAmount")
    Call<TouBiaoYiTuiResultBean> postUpdataMoney(@Body TouBiaoYiTuiBean touBiaoYiTuiBean);

    //查询项目的投标信息
    @GET("ws/marketing/bid/info/{projectId}/{tokenCode}")
    Call<BidNewQueryBean> queryNewToubiao(@Path("projectId")int projectId,@Path("tokenCode")String tokenCode);
    //保存新建投标
    @POST("ws/marketing/bid/save")
    Call<BidNewResultBean> postNewBid(@Body BidNewBean body);
    //投标审核
    @POST("ws/marketing/bid/audit")
    Call<BidUpdataResultBean> updataBid(@Body BidUpdataBean body);

    //搜索竞争对手
    @GET("ws/marketing/peer/save/{peerCompany}/list/{tokenCode}")
    Call<PeerSelectProBean> save(@Path("peerCompany") String peerCompany, @Path("tokenCode") String tokenCode);
    //添加竞争对手
    @POST("ws/marketing/peer/save")
    Call<BaseBean> save(@Body DetailAddCreate body);
}
