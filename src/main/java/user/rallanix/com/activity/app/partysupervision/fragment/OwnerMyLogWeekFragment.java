/*
 * Shows the current project's weekly construction reports in a pull-to-refresh list and opens a
 * report's detail screen when a row is tapped. initView looks up and configures the two views, and
 * initListener attaches the refresh and scroll listeners to them; both views are used there
 * without a null check, so initView has to run first. initData sends the report request through
 * Retrofit and RxJava, work on the io scheduler and callbacks on the main thread, and parseJson
 * installs a new adapter for each response. The latest subscription is kept in mSubscription so
 * that onDestroyView can stop callbacks once the views are gone.
 */
package user.rallanix.com.activity.app.partysupervision.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.OwnerLogWeekDetailActivity;
import user.rallanix.com.activity.app.partysupervision.adapter.OwnerMyLogWeekAdapter;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogWeekMonthListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

public class OwnerMyLogWeekFragment extends ZKBaseFragment {
    private String TAG = "OwnerMyLogWeekFragment";
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Replaced on every successful response; the item click listener reads this adapter's mDatas,
     * so it always resolves positions against the list currently shown.
     */
    private OwnerMyLogWeekAdapter mMLicensAdapter;
    /**
     * Subscription of the latest report request, held so onDestroyView can unsubscribe it.
     */
    private Subscription mSubscription;
    /**
     * Pull gesture handler: the spinner is turned on only if it is not already showing, then the
     * list is reloaded through initData.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (mSwipeLayout != null) {
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            initData();
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {//上拉刷新
            }
        }
    };

    @Override
    public int getLayoutResID() {
        // The layout must contain the recycler_view and swipe_layout ids that initView looks up.
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        //刷新框的颜色
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that adapter changes do not change the RecyclerView's own size, so it
        // can skip a relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        //添加默认动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity(), 1));
    }

    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onDestroyView() {
        // Stops the pending request so that onNext cannot call parseJson on a view that has been
        // torn down.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Without a network connection no request is made and the spinner is turned off.
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null) {
                if (!mSwipeLayout.isRefreshing()) {
                    // Shows the spinner for loads not started by a pull, such as the first load;
                    // the same guard as the refresh listener avoids restarting it.
                    mSwipeLayout.setRefreshing(true);
                }
            }
             /*创建Retrofit对象*/
            Retrofit retrofit = NetUtils.getRetrofit();
            /*创建请求接口的对象*/
            OwnerApi api = retrofit.create(OwnerApi.class);
            /*创建请求接口*/
            mSubscription = api.getReportList(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjid(), "zb")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OwnerLogWeekMonthListBean>() {
                        @Override
                        public void onCompleted() {
                            // Runs after onNext on success; it only stops the spinner, since the
                            // list was already set in onNext.
                            LogPrint.logILsj(TAG, "----onCompleted");
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Under RxJava's contract onCompleted is not called after an error, so
                            // this branch must also stop the spinner itself.
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(OwnerLogWeekMonthListBean listInfoBean) {
                            LogPrint.logILsj(TAG, listInfoBean.toString());
                            // A single response rebuilds the whole list; there is no append or
                            // paging.
                            parseJson(listInfoBean);
                        }
                    });
        } else if (mSwipeLayout != null) {
            // Offline: the request is skipped, and a spinner started by a pull gesture is turned
            // off here.
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void parseJson(OwnerLogWeekMonthListBean listInfoBeen) {
        // The server's returnData list is handed straight to a fresh adapter rather than updating
        // the old one.
        mMLicensAdapter = new OwnerMyLogWeekAdapter(mContext, listInfoBeen.returnData, true);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes the adapter's mDatas; that item's zybId goes in the "id" extra and
            // the fixed title "施工周报" in the "name" extra.
            Intent intent = new Intent(getActivity(), OwnerLogWeekDetailActivity.class);
            intent.putExtra("id", mMLicensAdapter.mDatas.get(position).zybId);
            intent.putExtra("name", "施工周报");
            startActivity(intent);
        }
    };
}
